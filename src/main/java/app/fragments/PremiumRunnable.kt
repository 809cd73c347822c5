/*
 * Runs one of several UI tasks for a PremiumFragment, picked by the kind given at construction, so
 * one class can be posted for every task. Kind 0 and any unlisted kind show or hide the progress
 * bar. Kind 1 reports connectivity to the page, 2 reveals the web view, 3 posts an event and goes
 * back, and 4 replaces the loading dialog.
 */
package app.fragments

import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.analytics.WebViewEvent
import app.prefs.AppHelper
import app.videoplayer.NoInternetDialog
import com.rentalio.msvgolive.presentation.activities.HomeActivity
import com.rentalio.msvgolive.presentation.fragments.PremiumFragment
import org.greenrobot.eventbus.EventBus

// kind selects which PremiumFragment task this runnable performs
class PremiumRunnable(private val fragment: PremiumFragment, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                if (fragment.binding.progressBar.isGone)
                    fragment.binding.progressBar.isVisible = true
            }
            1 -> {
                // Passes the current connection state to the page's isNetworkAvailable script
                // function, and the script's result is ignored.
                if (AppHelper.isInternetConnected(fragment.requireContext()))
                    fragment.binding.webView.evaluateJavascript(
                        "javascript:isNetworkAvailable(true);",
                        null
                    )
                else
                    fragment.binding.webView.evaluateJavascript(
                        "javascript:isNetworkAvailable(false);",
                        null
                    )
            }
            2 -> {
                fragment.binding.webView.isVisible = true
                fragment.fragmentChangeListener.onWebViewShown()
            }
            3 -> {
                EventBus.getDefault().post(WebViewEvent(240))
                fragment.activity?.onBackPressed()
            }
            4 -> {
                // Dismisses any earlier dialog first so it is not left on screen when the field is
                // replaced. The cast below requires the fragment's context to be a HomeActivity.
                fragment.loadingDialog?.dialog?.dismiss()
                fragment.loadingDialog = fragment.context?.let {
                    NoInternetDialog(
                        it,
                        0
                    )
                }
                (fragment.context as HomeActivity).onPremiumDialogShown()
            }
            else -> {
                if (fragment.binding.progressBar.isVisible)
                    fragment.binding.progressBar.isGone = true
            }
        }
    }
}
