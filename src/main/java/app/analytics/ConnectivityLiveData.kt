/*
 * Publishes connection changes as LiveData, listening to connectivity broadcasts only while it has
 * active observers. A disconnected broadcast always posts false. A connected one posts true only
 * when a disconnection was seen before, so being connected at registration posts nothing.
 */
package app.analytics

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.lifecycle.LiveData
import app.prefs.AppHelper

class ConnectivityLiveData(private val context: Context) : LiveData<ConnectivityLiveData.ConnectionState>() {

    /**
     * Survives onInactive, so a disconnection seen before observers left still lets the next
     * connected broadcast post true.
     */
    private var wasDisconnected = false

    /**
     * Registers the receiver here and onInactive unregisters it, so each onActive must be matched
     * by exactly one onInactive.
     */
    override fun onActive() {
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        context.registerReceiver(receiver, filter)
    }

    override fun onInactive() {
        context.unregisterReceiver(receiver)
    }

    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val extras: Bundle? = intent.extras
            // Broadcasts without extras are ignored; connectivity itself is read from AppHelper,
            // not from the intent.
            if (extras != null) {
                val isConnected = AppHelper.instance.isInternetConnected(context)
                if(isConnected){
                    if (wasDisconnected) {
                        postValue(ConnectionState(true))
                        wasDisconnected = false
                    }
                }else{
                    wasDisconnected = true
                    postValue(ConnectionState(false))
                }
            }
        }
    }

    inner class ConnectionState(val connected: Boolean)
}
