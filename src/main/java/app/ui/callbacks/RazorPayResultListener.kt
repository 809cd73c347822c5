/*
 * Relays checkout results to the app through EventBus and then closes the RazorPayActivity. An
 * error posts event code 102 with the error code and description. A success posts 101 with the
 * message and also sets RESULT_OK with action payment_success before finishing.
 */
package app.ui.callbacks

import android.app.Activity
import android.content.Intent
import com.rentalio.msvgolive.presentation.activities.RazorPayActivity
import org.greenrobot.eventbus.EventBus
import checkout.PaymentData
import checkout.PaymentResultWithDataListener

class RazorPayResultListener(private val activity: RazorPayActivity) : PaymentResultWithDataListener {
    override fun onPaymentError(errorCode: Int, errorDescription: String?, paymentData: PaymentData?) {
        println("***RazorPayActivity Payment onError: errorCode-> $errorCode \nerrorDescription-> $errorDescription  \npaymentData ->${paymentData?.data}")
        EventBus.getDefault().post(RazorPayActivity.PaymentEvent(102, paymentData, errorDescription, errorCode))
        // No result is set on error, so the caller receives the default cancelled result.
        activity.finish()
    }

    override fun onPaymentSuccess(msg: String?, paymentData: PaymentData?) {
        println("***Payment onSuccess: msg-> $msg , paymentData ->${paymentData?.data}")
        EventBus.getDefault().post(RazorPayActivity.PaymentEvent(101, paymentData, msg))
        val intent = Intent().apply { putExtra("action", "payment_success") }
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
