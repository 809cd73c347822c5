package di

import android.os.Bundle

/** Actions the inter-school challenge screen offers to its web pages and dialogs. */
interface CheckoutBridge {
    fun openChatSupport()
    fun returnPremiumResult(bundle: Bundle)
    fun openHelpView()
    fun openFreeTrialActivity(url: String?)
}
