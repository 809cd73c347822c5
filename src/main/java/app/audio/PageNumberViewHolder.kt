/*
 * Handles taps on a page-number cell, passing the page to PageSelectListener only when the device
 * seems online. With airplane mode on it posts a toast and reports the network as unavailable;
 * otherwise it inspects the active network, through NetworkCapabilities on API 29 and later or
 * through NetworkInfo before that. Every offline path calls onNetworkUnavailable then
 * refreshNetworkState, which needs the view's context to be a HomeActivity, and _listener must be
 * set before a tap.
 */
package app.audio

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.PageSelectListener
import app.fragments.ContextToastTask
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.activities.HomeActivity

class PageNumberViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
    lateinit var _listener: PageSelectListener
    var pageNumberText: TextView = view.findViewById(R.id.rv_tv_pageno)
    var pageNumber = 0

    init {
        pageNumberText.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == pageNumberText) {
            val context = itemView.context
            // A missing setting reads as the default 0, which is treated as airplane mode off.
            if (Settings.Global.getInt(context.contentResolver, "airplane_mode_on", 0) != 0) {
                // Posted to the main looper so the toast runs on the UI thread.
                Handler(Looper.getMainLooper()).post(ContextToastTask(context, 1))
                (itemView.context as HomeActivity).onNetworkUnavailable()
                (itemView.context as HomeActivity).refreshNetworkState()
            } else {
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                if (Build.VERSION.SDK_INT >= 29) {
                    val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    // Each test falls back to false, so no active network (null capabilities)
                    // counts as offline, as does a network with none of the cellular, Wi-Fi or
                    // Ethernet transports.
                    if (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ?: false || capabilities?.hasTransport(
                            NetworkCapabilities.TRANSPORT_WIFI
                        ) ?: false || capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ?: false
                    ) {
                        // Passes the clicked view's tag, which must be an Int, along with
                        // pageNumber.
                        _listener.onPageSelected(v?.tag as Int, pageNumber)
                    } else {
                        (itemView.context as HomeActivity).onNetworkUnavailable()
                        (itemView.context as HomeActivity).refreshNetworkState()
                    }
                } else {
                    // network information
                    val networkInfs = connectivityManager.activeNetworkInfo
                    if (networkInfs == null) {
                        (itemView.context as HomeActivity).onNetworkUnavailable()
                        (itemView.context as HomeActivity).refreshNetworkState()
                    } else if (networkInfs.isConnectedOrConnecting) {
                        // A connection that is still being set up also counts as online here.
                        _listener.onPageSelected(v?.tag as Int, pageNumber)
                    } else {
                        (itemView.context as HomeActivity).onNetworkUnavailable()
                        (itemView.context as HomeActivity).refreshNetworkState()
                    }
                }
            }
        }
    }
}
