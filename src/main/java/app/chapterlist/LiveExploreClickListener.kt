/*
 * Handles a tap on a tutor banner. It checks airplane mode and network connectivity, then either
 * navigates to the live learning screen or reports the missing network through the adapter's
 * listener. The NavController is found from the holder's bannerImage, so that view must sit inside
 * a navigation host.
 */
package app.chapterlist

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.rentalio.msvgolive.R
import app.fragments.ContextToastTask
import app.analytics.AnalyticsTracker
import app.model.Tutor

class LiveExploreClickListener(
    val context: Context,
    val data: Tutor,
    val holder: TutorAdapter.TutorViewHolder,
    val adapter: TutorAdapter,

    ) : View.OnClickListener  {
  override fun onClick(v: View?) {

    // teacher_id is stored as a string, so 42 becomes "42".
    val bundle = Bundle()
    bundle.putString("teacher_id", data.teacher_id.toString())

    // Check if the airplane mode is on
    val isAirplaneModeOn = android.provider.Settings.Global.getInt(
      context.contentResolver,
      android.provider.Settings.Global.AIRPLANE_MODE_ON, 0
    ) != 0

    // Stays false while airplane mode is on, so that case shows the toast and also reaches
    // onNetworkUnavailable below.
    var isNetworkAvail = false
    // If airplane mode is on, display a message
    if (isAirplaneModeOn) {
      Handler(Looper.getMainLooper()).post(ContextToastTask(context, 1))
    }
    // If airplane mode is off, check if network is available
    else {
      val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
      // From Android Q onward, the active network's capabilities are checked, and only cellular,
      // Wi-Fi or Ethernet transport counts. Older versions fall back to activeNetworkInfo being
      // connected or connecting.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        if (capabilities != null) {
          if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            isNetworkAvail = true
          }
        }
      } else {
        val networkInfo = connectivityManager.activeNetworkInfo
        if (networkInfo != null && networkInfo.isConnectedOrConnecting) {
          isNetworkAvail = true
        }
      }
    }
    if (isNetworkAvail) {
      AnalyticsTracker.logEvent("msvgo Live Explored")

      // A teacher_id of -1 navigates without arguments; any other value passes the bundle.
      if (data.teacher_id == -1){
        androidx.navigation.Navigation.findNavController(holder.bannerImage).navigate(
          R.id.action_home_to_live_learning, null, null

        )
      } else{
        androidx.navigation.Navigation.findNavController(holder.bannerImage).navigate(
          R.id.action_home_to_live_learning, bundle, null

        )
      }

    }
    // If network is not available, notify the listener
    else {
      adapter.listener.onNetworkUnavailable()
    }

  }

}
