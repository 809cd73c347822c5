/*
 * Turns taps in the more-menu into listener calls. Gym and IQ must first pass a connectivity check
 * and otherwise open a no-internet dialog, while share and the extra item go straight through.
 * Every tap then posts the same delayed task on the popup.
 */
package app.videoplayer

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.appcompat.widget.y0_2
import app.listeners.MenuItemClickListener
import app.fragments.ContextToastTask
import app.text2.SettingsReader

class MoreMenuItemListener(private val moreMenuPopup: MoreMenuPopup) : MenuItemClickListener {

    override fun onMoreMenuItemClicked(i: Int, item: app.model.MoreMenuItem) {
        when (i) {
            1 -> {
                if (isInternetOn(moreMenuPopup.context)) {
                    moreMenuPopup.listener.onIqClick()
                } else {
                    // The constructor does all the work: mode 0 shows the dialog, and it casts the
                    // context to Activity, so the popup's context must be one.
                    NoInternetDialog(moreMenuPopup.context, 0)
                }
            }

            0 -> {
                if (isInternetOn(moreMenuPopup.context)) {
                    moreMenuPopup.listener.onGymClick()

                } else {
                    NoInternetDialog(moreMenuPopup.context, 0)
                }
            }

            2 -> {
                moreMenuPopup.listener.onShareClick()
            }

            3 -> {
                moreMenuPopup.listener.onExtraItemClick()
            }
        }
        // Posted for every index, even one with no case, 200 ms after the listener call returns.
        Handler(Looper.getMainLooper()).postDelayed(y0_2(moreMenuPopup), 200)
    }

    // With airplane mode on, shows a message and reports no connection; otherwise
    // the active network must offer a cellular, Wi-Fi or Ethernet transport.
    private fun isInternetOn(context: Context): Boolean {
        if (SettingsReader.getGlobalInt(context, "context", "airplane_mode_on", 0) != 0) {
            Handler(Looper.getMainLooper()).post(ContextToastTask(context, 1))
            return false
        }
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From Android Q on, null capabilities count as offline; older versions also accept a
        // network that is still connecting.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
            capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        } else {
            val activeNetworkInfo = manager.activeNetworkInfo
            activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
        }
    }
}
