/*
 * Web client for the math-gym page that marks the fragment loaded when a page finishes and checks
 * connectivity before each link. While offline, the link is parked in pendingUrl and the fragment
 * shows progress.
 */
package app.fragment.actions

import android.view.View
import android.content.Context
import android.net.ConnectivityManager
import android.webkit.WebView
import android.webkit.WebViewClient
import com.rentalio.msvgolive.presentation.webviews.MathGymFragment

class MathGymWebClient(private val fragment: MathGymFragment) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        fragment.loaded = true
        fragment.binding.progressBar.setVisibility(View.GONE)
        view.evaluateJavascript("javascript:webviewLoaded();", null)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        val connectivityManager = fragment.requireContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // A missing, unavailable or unconnected network all count as offline.
        if (networkInfo == null || !networkInfo.isAvailable || !networkInfo.isConnected) {
            if (url != null) {
                fragment.pendingUrl = url
            }
            fragment.showProgress()
            return true
        }

        if (url != null && view != null) {
            view.loadUrl(url)
        }
        // True on both paths, so the WebView never navigates by itself; pages load only through
        // the loadUrl call above.
        return true
    }
}
