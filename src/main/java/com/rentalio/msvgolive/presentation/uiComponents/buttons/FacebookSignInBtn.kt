/*
 * Provides a Facebook sign-in view that inflates its own layout and wires three clickable views to
 * click actions. It registers a login callback with the shared LoginManager through a
 * CallbackManager, which the host reaches through getFacebookCallbackManager so it can pass
 * activity results to it. loginIfNetworkAvailable checks airplane mode and connectivity before it
 * clicks the SDK button, logs analytics and notifies the listener. fetchUserProfile later reads
 * the current token's profile and hands it to the same listener, so facebookEventListener must be
 * set before either runs.
 */
package com.rentalio.msvgolive.presentation.uiComponents.buttons

import android.content.ContentResolver
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.widget.LoginButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.rentalio.msvgolive.R
import listeners.FacebookEventListener
import app.fragments.ContextToastTask
import app.prefs.AnalyticsConstants
import signin.FabClickAction
import signin.FacebookLoginClickAction
import signin.LoginCallback
import signin.LoginClickAction
import app.analytics.AnalyticsLogger
import app.analytics.DebouncedClickListener

class FacebookSignInBtn(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    var fbLoginBtn: RelativeLayout
    var fbSdkLoginBtn: LoginButton
    var fabFb: FloatingActionButton
    /**
     * Reading this before it is assigned throws. loginIfNetworkAvailable swallows that exception,
     * but fetchUserProfile's callback does not.
     */
    lateinit var facebookEventListener: FacebookEventListener

    private val facebookCallbackManager: CallbackManager

    init {
        LayoutInflater.from(context).inflate(R.layout.sign_in_facebook_btn, this)
        fbSdkLoginBtn = findViewById(R.id.fb_leagacy_btn)!!
        fbLoginBtn = findViewById(R.id.login_btn_fb)!!
        fabFb = findViewById(R.id.fabFb)!!
        fbSdkLoginBtn.setOnClickListener(DebouncedClickListener(LoginClickAction(this)))
        fbLoginBtn.setOnClickListener(DebouncedClickListener(FacebookLoginClickAction(this)))
        fabFb.setOnClickListener(DebouncedClickListener(FabClickAction(this)))

        // Only one instance is created per view, and it is exposed to the host so activity results
        // reach the LoginCallback registered below.
        facebookCallbackManager = CallbackManager.Factory.create()
        // Requesting the email scope is what lets the profile request below return the email
        // field.
        fbSdkLoginBtn.permissions = listOf("public_profile", "email")
        LoginManager.getInstance().registerCallback(facebookCallbackManager, LoginCallback(this))
    }


    fun getFacebookCallbackManager(): CallbackManager = facebookCallbackManager

    fun fetchUserProfile() {
        val accessToken = AccessToken.getCurrentAccessToken()
        // The request runs asynchronously. On completion a null JSON result ends the callback
        // silently; otherwise the current token is added under accessToken, and the object and
        // token go to the listener.
        val request =
            GraphRequest.newMeRequest(accessToken) { jsonObject, _ ->
                if (jsonObject == null) return@newMeRequest
                jsonObject.put("accessToken", AccessToken.getCurrentAccessToken()?.token)
                facebookEventListener.onAccountAvailable(jsonObject, AccessToken.getCurrentAccessToken()?.token)
            }
        val parameters = Bundle()
        parameters.putString("fields", "id,first_name,last_name,email,gender,birthday")
        request.parameters = parameters
        request.executeAsync()
    }

    /**
     * The two layouts are disabled outright, while the floating button is only made non-clickable.
     */
    fun disableButtons() {
        fbSdkLoginBtn.isEnabled = false
        fbLoginBtn.isEnabled = false
        fabFb.isClickable = false
    }

    /**
     * Besides logging, this stores the login type in shared AnalyticsConstants state, and any
     * failure while logging is ignored.
     */
    fun trackLoginStarted() {
        try {
            val attributes = LinkedHashMap<String, Any>()
            attributes["Login Type"] = "Facebook"
            attributes["Page"] = AnalyticsConstants.page
            AnalyticsConstants.loginType = "Facebook"
            AnalyticsLogger.trackEventWithAttributes("Login Started", attributes)
        } catch (_: Exception) {
        }
    }

    companion object {
        private const val defaultFlag: Int = 0

        @JvmStatic
        fun loginIfNetworkAvailable(facebookButton: FacebookSignInBtn) {
            val context = facebookButton.context
            val contentResolver: ContentResolver = context.contentResolver
            // An unset setting falls back to defaultFlag 0, and any other value, such as 1, counts
            // as airplane mode on.
            val isAirplaneModeOn = Settings.Global.getInt(
                contentResolver,
                Settings.Global.AIRPLANE_MODE_ON, defaultFlag
            ) != defaultFlag
            if (isAirplaneModeOn) {
                // Posting to the main looper shows the toast on the UI thread, and no login is
                // attempted in this case.
                Handler(Looper.getMainLooper()).post(ContextToastTask(context, 1))
            } else {
                val connectivityManager = context.getSystemService(
                    Context.CONNECTIVITY_SERVICE
                ) as ConnectivityManager
                val isConnected: Boolean
                // From Android Q the active network's capabilities are checked. No active network
                // gives null capabilities and so false, and only cellular, Wi-Fi or Ethernet
                // transports count.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    isConnected = networkCapabilities?.run {
                        hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    } ?: false
                } else {
                    // Older releases use NetworkInfo, where a missing active network counts as
                    // offline. When offline without airplane mode, nothing is shown.
                    isConnected = connectivityManager.activeNetworkInfo?.isConnectedOrConnecting == true
                }

                if (isConnected) {
                    try {
                        // The SDK button's own click starts the login; if it throws, the tracking
                        // and listener calls after it are skipped.
                        facebookButton.fbSdkLoginBtn.performClick()
                        facebookButton.trackLoginStarted()
                        facebookButton.facebookEventListener.onLoginClicked()
                    } catch (_: Exception) {
                    }
                }
            }
        }

    }
}
