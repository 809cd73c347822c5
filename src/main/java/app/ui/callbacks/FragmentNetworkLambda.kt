/*
 * Checks connectivity for the home fragment and, when a network is available, loads user data in
 * the background. The Context passed to invoke is not used; the fragment's own context is read
 * instead. If airplane mode is on, a toast task is posted to the main thread. Otherwise the active
 * network is tested and loadUserData runs on the IO dispatcher in the fragment's lifecycle scope.
 */
package app.ui.callbacks

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.fragments.loadUserData
import com.rentalio.msvgolive.presentation.fragments.FragmentHome
import app.fragments.ContextToastTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class FragmentNetworkLambda(private val fragment: Fragment) : (Context) -> Unit {
    override fun invoke(context: Context) {
        // Throws ClassCastException if the wrapped fragment is not a FragmentHome.
        val homeFragment = fragment as FragmentHome
        // Does nothing when the fragment is detached and so has no context.
        homeFragment.context?.let {
            val isAirplaneModeOn = Settings.Global.getInt(
                it.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0
            if (isAirplaneModeOn) {
                Handler(Looper.getMainLooper()).post(ContextToastTask(it, 1))
            } else {
                val cm = it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val isConnected: Boolean
                // On Q and later, connected means the active network has cellular, Wi-Fi or
                // Ethernet transport; older versions use the active NetworkInfo
                // connected-or-connecting state.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val networkCapabilities: NetworkCapabilities? = cm.getNetworkCapabilities(cm.getActiveNetwork())
                    isConnected = (networkCapabilities != null && (networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR)
                            || networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_ETHERNET)))
                } else {
                    isConnected = cm.getActiveNetworkInfo()?.isConnectedOrConnecting() ?: false
                }
                if (isConnected) {
                    // Launching in lifecycleScope cancels the load when the fragment's lifecycle
                    // is destroyed.
                    homeFragment.lifecycleScope.launch(Dispatchers.IO) {
                        loadUserData(homeFragment)
                    }
                }
            }
        }
    }
}
