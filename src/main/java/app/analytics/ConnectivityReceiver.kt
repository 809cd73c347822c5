/*
 * Reports connectivity changes to one app-wide listener. On each broadcast it reads the
 * capabilities of the active network and reports true when that network uses cellular, Wi-Fi or
 * Ethernet transport, and false otherwise. Nothing is queried while no listener is registered.
 */
package app.analytics

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log

class ConnectivityReceiver : BroadcastReceiver() {

    interface ConnectivityListener {
        fun onConnectivityChanged(isConnected: Boolean)
    }

    companion object {
        /**
         * Held in the companion, so one listener serves every receiver instance, and assigning a
         * new one replaces the old one.
         */
        var listener: ConnectivityListener? = null
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        listener?.let { listener ->
            val manager = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = manager.getNetworkCapabilities(manager.activeNetwork)

            var isConnected = false

            // Null capabilities leave isConnected false, and so does a network with none of the
            // three transports.
            activeNetwork?.let { network ->
                when {
                    network.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        Log.i("Internet","NetworkCapabilities.TRANSPORT_CELLULAR")
                        isConnected = true
                    }
                    network.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                        Log.i("Internet","NetworkCapabilities.TRANSPORT_WIFI")
                        isConnected = true
                    }
                    network.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                        Log.i("Internet","NetworkCapabilities.TRANSPORT_ETHERNET")
                        isConnected = true
                    }
                }
            }

            listener.onConnectivityChanged(isConnected)
        }
    }
}
