/*
 * Provides a Google sign-in view whose container and floating button share one click handler. A
 * click always notifies the listener first. Then, only when AppHelper reports a connection, it
 * logs analytics and either returns the cached signed-in account or hands the host a sign-in
 * intent to launch. The client is built once in init with default sign-in plus email, and
 * googleSignInEventListener must be set before any click.
 */
package com.rentalio.msvgolive.presentation.uiComponents.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.rentalio.msvgolive.R
import listeners.GoogleSignInEventListener
import app.prefs.AnalyticsConstants
import app.prefs.AppHelper
import app.analytics.AnalyticsLogger

class GoogleSignInBtn(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs), View.OnClickListener {

    val signInBtnContainer: RelativeLayout
    private var googleSignInClient: GoogleSignInClient
    var fabGoogle: FloatingActionButton
    lateinit var googleSignInEventListener: GoogleSignInEventListener

    init {
        LayoutInflater.from(context).inflate(R.layout.sign_in_google_btn, this)
        signInBtnContainer = findViewById(R.id.sign_in_btn_container)!!
        fabGoogle = findViewById(R.id.fabGoogle)!!
        signInBtnContainer.setOnClickListener(this)
        fabGoogle.setOnClickListener(this)

        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
        googleSignInClient = GoogleSignIn.getClient(context, gso)
    }

    private fun signInWithGoogle() {
        try {
            // A previously signed-in account short-circuits the flow: the listener receives it
            // directly and no intent is produced.
            val alreadyloggedAccount = GoogleSignIn.getLastSignedInAccount(context)
            if (alreadyloggedAccount == null) {
                val signInIntent = googleSignInClient.signInIntent
                googleSignInEventListener.onSignInIntent(signInIntent)
            } else
                googleSignInEventListener.onAccountAvailable(alreadyloggedAccount)
        } catch (_: Exception) {
        }
    }
    /**
     * Disables the container but only makes the floating button non-clickable.
     */
    fun disableButtons() {
        signInBtnContainer.isEnabled = false
        fabGoogle.isClickable = false
    }

    /**
     * Overwrites the shared AnalyticsConstants.loginType, and logging errors are ignored.
     */
    fun trackLoginStarted() {
        try {
            val attributes = LinkedHashMap<String, Any>()
            attributes["Login Type"] = "Google"
            attributes["Page"] = AnalyticsConstants.page
            AnalyticsConstants.loginType = "Google"
            AnalyticsLogger.trackEventWithAttributes("Login Started", attributes)
        } catch (_: Exception) {
        }
    }

    override fun onClick(view: View) {
        if (view == signInBtnContainer || view == fabGoogle) {
            // This runs before the connectivity check, so the listener hears of the click even
            // when offline, and nothing else follows in that case.
            googleSignInEventListener.onSignInClicked()
            if (AppHelper.isInternetConnected(context)) {
                try {
                    this.trackLoginStarted()
                    signInWithGoogle()
                } catch (e: Exception) {
                }
            }
        }
    }

}
