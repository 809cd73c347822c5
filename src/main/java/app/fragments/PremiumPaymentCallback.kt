/*
 * Connects checkout StateListener callbacks to PremiumFragment. Every callback first shows the
 * payment dialog. setLoading(true) then passes the selected payment to handlePaymentResult, while
 * setLoading(false) and onShown run showVPAError in the web view.
 */
package app.fragments

import com.rentalio.msvgolive.presentation.fragments.PremiumFragment
import app.model.JSPaymentSelected
import checkout.StateListener

class PremiumPaymentCallback(private val fragment: PremiumFragment, private val payment: JSPaymentSelected) : StateListener {
    override fun setLoading(show: Boolean) {
        if (show) {
            fragment.showPaymentDialog()
            fragment.handlePaymentResult(payment)
        } else {
            fragment.showPaymentDialog()
            fragment.binding.webView.evaluateJavascript("javascript:showVPAError();", null)
        }
    }

    override fun onShown() {
        fragment.showPaymentDialog()
        fragment.binding.webView.evaluateJavascript("javascript:showVPAError();", null)
    }
}
