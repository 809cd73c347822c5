/*
 * Shows the fragment_quiz layout locked to portrait, checks once whether the device has a usable
 * network, and only then starts QuestionFetchCoroutine on the IO dispatcher. Airplane mode settles
 * the check as false. Otherwise ConnectivityManager is asked through the API that suits the
 * running Android version. A failed check is not retried.
 */
package com.rentalio.msvgolive.presentation.activities

import android.content.Context
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.ui.callbacks.BaseActivity
import com.rentalio.msvgolive.R
import app.databinding.FilterFormLayoutBinding
import kotlinx.coroutines.Dispatchers
import app.ui.callbacks.QuestionFetchCoroutine
import kotlinx.coroutines.launch
import app.fragments.ContextToastTask

class TextBookQAActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val binding: FilterFormLayoutBinding =
            DataBindingUtil.setContentView(this, R.layout.fragment_quiz)

        // Airplane mode counts as on when the setting is non-zero. In that case the result is
        // false without asking ConnectivityManager, and a ContextToastTask built with this
        // activity and 1 is posted to the main looper.
        val isConnectedBoolean = if (android.provider.Settings.Global.getInt(
                contentResolver,
                android.provider.Settings.Global.AIRPLANE_MODE_ON,
                0
            ) != 0
        ) {
            android.os.Handler(android.os.Looper.getMainLooper()).post(
                ContextToastTask(
                    this, 1
                )
            )

            false
        } else {
            val connectivityManager =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // From Q onward, the device counts as connected when the active network's capabilities
            // exist and include cellular, Wi-Fi or Ethernet. No active network gives null
            // capabilities, and so false. Older versions use activeNetworkInfo instead.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                val activeNetwork = connectivityManager.activeNetwork
                val networkCapabilities =
                    connectivityManager.getNetworkCapabilities(activeNetwork)
                networkCapabilities != null && (networkCapabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR
                )
                        || networkCapabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_WIFI
                )
                        || networkCapabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_ETHERNET
                ))
            } else {
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
            }
        }

        if (isConnectedBoolean)
            // The coroutine runs in lifecycleScope, so it is cancelled when the activity is
            // destroyed.
            lifecycleScope.launch(Dispatchers.IO) { QuestionFetchCoroutine(this@TextBookQAActivity).invoke() }
    }

}
