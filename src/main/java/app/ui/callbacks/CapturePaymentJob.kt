/*
 * Sends a payment-capture request marked as success, built from the payment data, the activity's
 * merchant order id and its AppsFlyer id. Only the response status code is logged.
 */
package app.ui.callbacks

import app.prefs.AppState
import app.requests.CapturePaymentRequest
import checkout.PaymentData
import com.rentalio.msvgolive.application.MSVGoApplication
import com.rentalio.msvgolive.presentation.activities.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HomeActivity.callCapturePaymentApi(paymentData: PaymentData?) {
    try {
        val apiService = (application as MSVGoApplication).getAppComponent()
        // A null paymentData sends nothing and returns silently.
        if (paymentData != null) {
            val requestBody = CapturePaymentRequest(
                paymentData.signature,
                paymentData.paymentId,
                paymentData.orderId,
                paymentOrder?.notes?.merchantOrderId,
                status = "success",
                appsFlyerId = getAppsFlyerId()
            )
            val response = apiService?.capturePayment(AppState.token, requestBody)?.execute()
            val errorBody = response?.code()
            android.util.Log.e("CapturePaymentJob", "CapturePayment Response " + errorBody)
        }
    } catch (e: Exception) {
        // Any exception is swallowed and its stack trace printed on the main thread; nothing is
        // rethrown to the caller.
        withContext(Dispatchers.Main) { e.printStackTrace() }
    }
}
