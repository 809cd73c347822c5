/*
 * Runs a search when the search field's editor action fires, but only if a network is usable. The
 * airplane-mode setting is read first; if it is on, a toast task is posted to the main looper and
 * no search runs. Otherwise the active network is judged by its transport on API 29 and above, or
 * by the older NetworkInfo state below that. With a usable network the trimmed text goes to the
 * fragment's view model; without one, the host activity shows its no-internet state.
 */
package app.fragments

import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.widget.TextView
import com.rentalio.msvgolive.presentation.activities.HomeActivity
import com.rentalio.msvgolive.presentation.fragments.FragmentSearch

class SearchEditorActionListener(private val fragment: FragmentSearch):  TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        var hit = false
        val context = fragment.context!!
        val networkAvailable: Int
        if (Settings.Global.getInt(context.contentResolver, "airplane_mode_on", 0) == 0) {
            val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
            if (Build.VERSION.SDK_INT >= 29) {
                val networkCapabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                // Cellular, Wi-Fi or ethernet transport
                networkAvailable =
                    if (networkCapabilities == null || !networkCapabilities.hasTransport(0) && !networkCapabilities.hasTransport(1) && !networkCapabilities.hasTransport(3)) 0 else 1
            } else {
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                networkAvailable =
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting) 0 else 1
            }
        } else {
            Handler(Looper.getMainLooper()).post(ContextToastTask(context, 1))
            networkAvailable = 0
        }

        if (networkAvailable != 0) {
            fragment.viewModel.callSearchApi(fragment.binding.etFullName.text.toString().trim())
            hit = true
        } else (fragment.context as HomeActivity).showNoInternet()
        // True only when the search was sent, which marks the action as consumed; every actionId
        // and key event, including a plain Enter, takes the same path.
        return hit
    }
}
