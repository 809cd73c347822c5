/*
 * Checks a premium order against the server and then acts on the payment choice. execute moves to
 * the IO dispatcher, fetches the order by the form's merchant order id, and passes the reply to
 * PayNowResultCoroutine on the main dispatcher. That step stops with a toast if the amounts
 * differ. Otherwise it reloads the web view, reads the action from orderId, and shares a link,
 * runs a PaymentRunnable at once or posts one after a delay.
 */
package app.fragments

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.google.gson.Gson
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.application.MSVGoApplication
import com.rentalio.msvgolive.framework.cloud.APIServices.GetOrderIDAPI
import com.rentalio.msvgolive.presentation.fragments.PremiumFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.DataResponse
import app.model.JSPaymentSelected
import app.prefs.AppState2
import app.requests.OrderIDRequestBody

class OrderDetailsCoroutine(
    private val fragment: PremiumFragment,
    private val orderId: String
) {
    /**
     * The fetch below runs its network call synchronously with execute(), so the whole chain
     * starts on the IO dispatcher.
     */
    suspend fun execute() = withContext(Dispatchers.IO) {
        OrderDetailsFetchCoroutine(fragment, orderId).execute()
    }

    /* ================= INNER: FETCH ORDER ================= */
    class OrderDetailsFetchCoroutine(
        private val fragment: PremiumFragment,
        private val orderId: String
    ) {
        suspend fun execute() {
            // This throws if the fragment has no activity or the component is null, and nothing
            // here catches it.
            val cloudRepo =
                MSVGoApplication.getAppComponent(fragment.activity?.application as MSVGoApplication)!!

            // If the form, the notes or the id is missing, an empty string is still sent.
            val merchantOrderId =
                fragment.formData?.notes?.merchantOrderId.orEmpty()

            // A null apiHolder or mainClient yields a null response rather than an exception, and
            // body() is null for an unsuccessful HTTP reply.
            val response = cloudRepo.apiHolder?.let { apiHolder ->
                apiHolder.mainClient
                    ?.create(GetOrderIDAPI::class.java)
                    ?.getOrderDetailsByOrderID(
                        "Bearer " + AppState2.authToken,
                        OrderIDRequestBody(merchantOrderId)
                    )
                    ?.execute()
            }?.body()

            withContext(Dispatchers.Main) {
                PayNowResultCoroutine(response, fragment, orderId).execute()
            }
        }
    }

    /* ================= INNER: VALIDATE & POST DATA ================= */
    class PayNowResultCoroutine(
        private val data: DataResponse?,
        private val fragment: PremiumFragment,
        private val orderId: String
    ) {
        suspend fun execute() {

            val dataResponse = data

            var amount1 = fragment.formData?.amount
            val order = dataResponse?.data

            // The server amount is scaled by 100 to match the amount held by the form
            val payAmt: Int =
                if (order != null)
                    (order.finalAmount * 100)
                else 0

            // For example, a finalAmount of 499 gives 49900 and passes only if the form amount is
            // 49900. A missing order gives 0, and a null form amount never matches.
            if (payAmt != amount1) {
                Toast.makeText(fragment.requireActivity(),"Invalid Session, Please Try Again",Toast.LENGTH_LONG).show()
                return
            }
            fragment.reloadWebView()
            val onPayButtonResult: String = orderId
            "JavaScript Called onPayNowButtonClick $onPayButtonResult".printLog()

            // The orderId string is parsed as JSON, so it must hold an action and, for link_share,
            // actionData with a link; malformed text makes Gson throw.
            val jsPaymentSelected: JSPaymentSelected = Gson().fromJson(
                onPayButtonResult,
                JSPaymentSelected::class.java
            )
            if (jsPaymentSelected.action == "link_share") {
                // actionData!! throws when a link_share payload lacks actionData, and an empty
                // link skips sharing.
                if (jsPaymentSelected.actionData!!.link.isNotEmpty()) {
                    "********************".printLog()
                    "LinkShareCalling ShareUp Dialog".printLog()
                    val shareText = jsPaymentSelected.actionData!!.link
                    "********************".printLog()

                    "SharePopUpCalled".printLog()
                    // The sharePopupShown flag stops a second chooser for the same fragment and is
                    // set only after launch.
                    if (!fragment.sharePopupShown) {
                        val shareIntent = Intent(Intent.ACTION_SEND)
                        shareIntent.type = "text/html"
                        shareIntent.putExtra(
                            Intent.EXTRA_SUBJECT,
                            fragment.resources.getString(R.string.msvgo)
                        )
                        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText)
                        fragment.shareLauncher.launch(
                            Intent.createChooser(
                                shareIntent,
                                fragment.resources.getString(R.string.share_via_text)
                            )
                        )
                        fragment.sharePopupShown = true
                    }
                }
            } else if (jsPaymentSelected.action == "vpa") {

                val activity = fragment.requireActivity()
                activity.runOnUiThread(PaymentRunnable(jsPaymentSelected, fragment))

            } else {
                // This branch and the vpa branch pass the same two values to PaymentRunnable in
                // opposite order, so they use different constructors.
                val runnable = PaymentRunnable(fragment,jsPaymentSelected)

                val myHandler = Handler(Looper.getMainLooper())
                // Any other action runs 70 ms later on the main looper instead of immediately.
                myHandler.postDelayed(runnable, 70)
            }
        }
    }
}

/** Debug trace of the payment flow. */
private fun String.printLog() = android.util.Log.d("OrderDetailsCoroutine", this)
