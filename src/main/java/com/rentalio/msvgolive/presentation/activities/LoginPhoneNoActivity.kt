/*
 * Collects a phone number and country, then asks the cloud repository to generate a one-time code,
 * opening EnterOTPActivity with the number and a "+"-prefixed country code when the reply code is
 * 200. onCreate builds the layout, wires the listeners and connects a GoogleApiClient for the
 * credentials API, which onDestroy disconnects. If the device has a network, onCreate also runs
 * CallCountryApiCoroutine on the IO dispatcher behind the progress bar. setCountry stores
 * countryIso and countryCode, and checkNetworkAndSendOtp later reads countryCode. Network calls
 * run on Dispatchers.IO, and each view update switches back to Dispatchers.Main.
 */
package com.rentalio.msvgolive.presentation.activities

import app.analytics.DebouncedClickListener
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.ui.callbacks.BaseActivity
import app.ui.callbacks.CallCountryApiCoroutine
import app.ui.callbacks.DismissListener
import app.ui.callbacks.LoginClickListener
import app.ui.callbacks.LoginHideKeyboardClick
import callbacks.PhoneTextWatcher
import app.ui.callbacks.ViewFocusListener
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.application.MSVGoApplication
import app.databinding.EditSearchBinding
import app.fragments.ContextToastTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.ErrorResponse
import app.model.CountryNode
import app.prefs.AppHelper
import app.prefs.AppState2

/**
 * Also serves as the GoogleApiClient connection callback, its failure listener and the click
 * listener for iconImage.
 */
class LoginPhoneNoActivity : BaseActivity(), GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener, View.OnClickListener {

    lateinit var binding: EditSearchBinding
    /**
     * Assigned outside this class, so showCountryPopUp checks isInitialized before using it.
     */
    lateinit var countryPopUp: PopupWindow
    var countries = ArrayList<CountryNode>()
    /**
     * onActivityResult reads a returned credential only when the request code matches this value.
     */
    val credentialRequestCode = 203
    /**
     * Both start empty and are overwritten by setCountry, which can store null.
     */
    var countryIso: String? = ""
    var countryCode: String? = ""
    /**
     * Kept only so onDestroy can disconnect the client that onCreate connected.
     */
    private var apiClient: GoogleApiClient? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Dark status bar icons on API 23 and above, to match the white bar set below.
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.statusBarColor = Color.WHITE
        // binding is lateinit, so this must run before disableSendButton or any other binding
        // access, or the access throws.
        binding = DataBindingUtil.setContentView(this, R.layout.otp_login)
        disableSendButton()
        binding.editText.addTextChangedListener(PhoneTextWatcher(this))
        binding.editText.onFocusChangeListener = ViewFocusListener(this)

        val googleApiClient = GoogleApiClient.Builder(this)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .addApi(Auth.CREDENTIALS_API)
            .build()
        // The connection result only reaches the empty onConnected and onConnectionFailed
        // callbacks.
        googleApiClient.connect()
        apiClient = googleApiClient
        binding.iconImage.setOnClickListener(this)
        binding.containerLayout.setOnClickListener(DebouncedClickListener(LoginHideKeyboardClick(this)))
        binding.actionText.setOnClickListener(LoginClickListener(this, 0))
        binding.cancelImage.setOnClickListener(LoginClickListener(this, 1))

        // Airplane mode blocks all network access
        val isConnected: Boolean = if (Settings.Global.getInt(contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
            // Posted to the main looper so the toast runs after onCreate returns; the flow is then
            // treated as offline.
            Handler(Looper.getMainLooper()).post(ContextToastTask(this, 1))
            false
        } else {
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Above API 28 the active network counts only if it has a Wi-Fi, cellular or Ethernet
            // transport; older versions fall back to the deprecated NetworkInfo check.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                val activeNetwork = connectivityManager.activeNetwork
                val caps = connectivityManager.getNetworkCapabilities(activeNetwork)
                caps != null && (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
            } else {
                val activeNetwork = connectivityManager.activeNetworkInfo
                (activeNetwork != null) && (activeNetwork.isConnectedOrConnecting)
            }
        }
        // The country lookup starts only when online, and the progress bar stays visible until
        // hideProgress is called.
        if (isConnected) {
            binding.progressBar.visibility = View.VISIBLE
            lifecycleScope.launch(Dispatchers.IO) { CallCountryApiCoroutine(this@LoginPhoneNoActivity).run() }
        }
        binding.editText.requestFocus()

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        // forceClear is false, so the number field is cleared only if it already holds text.
        setCountry(AppState2.appConfig?.countryInfo?.countryCode, AppState2.appConfig?.countryInfo?.phoneCode, false)
    }

    fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Repeats the connectivity check from onCreate, so a change to one should be made to both;
     * when offline nothing is sent and only the airplane mode toast can appear.
     */
    fun checkNetworkAndSendOtp() {
        // Airplane mode blocks all network access
        val isConnected: Boolean = if (Settings.Global.getInt(contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
            Handler(Looper.getMainLooper()).post(ContextToastTask(this, 1))
            false
        } else {
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                val activeNetwork = connectivityManager.activeNetwork
                val caps = connectivityManager.getNetworkCapabilities(activeNetwork)
                caps != null && (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
            } else {
                val activeNetwork = connectivityManager.activeNetworkInfo
                (activeNetwork != null) && (activeNetwork.isConnectedOrConnecting)
            }
        }

        if (isConnected) {
            binding.progressBar.visibility = View.VISIBLE
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    // A null repository makes !! throw, and the catch below then hides the
                    // progress bar.
                    val cloudRepository = MSVGoApplication.getCloudRepository(application as MSVGoApplication)!!

                    val generateOTP: ErrorResponse? = cloudRepository.generateOtp(binding.editText.text.toString(), countryCode.toString(), false)

                    // A null reply only hides the progress bar, with no message.
                    if (generateOTP != null) {
                        withContext(Dispatchers.Main) {
                            hideProgress()

                            if (generateOTP.code == 200) {
                                val i = Intent(this@LoginPhoneNoActivity, EnterOTPActivity::class.java)
                                i.putExtra("mobile_no", binding.editText.text.toString())
                                // For example, countryCode "91" is passed on as "+91".
                                i.putExtra("country_code", "+$countryCode")
                                startActivity(i)
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                            } else {
                                // Any code other than 200 shows the server message and keeps the
                                // user on this screen.
                                Toast.makeText(
                                this@LoginPhoneNoActivity, generateOTP.message, Toast.LENGTH_SHORT).show()
                            }
                        }
                    } else {
                        withContext(Dispatchers.Main) { hideProgress() }
                    }

                } catch (ex: Exception) {
                    withContext(Dispatchers.Main) {
                        hideProgress()
                        AppHelper.logException(ex, this@LoginPhoneNoActivity)
                    }
                }
            }
        }
    }

    fun disableSendButton() {
        // Disabled and half transparent.
        binding.containerLayout.isEnabled = false
        binding.containerLayout.alpha = 0.5f
    }

    fun setCountry(iso: String?, code: String?, forceClear: Boolean) {
        // The ISO code is stored in upper case, and the dial code is stored as given.
        val isoCode = iso?.uppercase()
        countryIso = isoCode
        countryCode = code

        val flag = iso?.let { country ->
            if (country.length == 2) {
                val countryCodeC = country.uppercase()
                // Maps a letter to its regional indicator symbol; for "in", 'I' is 8 after 'A',
                // giving 0x1F1E6 + 8 = 0x1F1EE, and 'N' gives 0x1F1F3.
                val firstLetter = Character.codePointAt(countryCodeC, 0) - 'A'.code + 0x1F1E6
                val secondLetter = Character.codePointAt(countryCodeC, 1) - 'A'.code + 0x1F1E6
                // Letters are checked only after the code points are computed, so an input such as
                // "1A" is shown unchanged.
                if (Character.isLetter(countryCodeC[0]) && Character.isLetter(countryCodeC[1])) {
                    // Two regional indicator symbols render as the country's flag
                    String(Character.toChars(firstLetter)) + String(Character.toChars(secondLetter))
                } else country // Invalid country code, return the original string
            } else country
        }

        binding.actionText.text = flag
        binding.titleText.text = "+$code"
        // Changing country drops any number already typed, since it may not suit the new dial
        // code.
        if (binding.editText.text.isNotEmpty() || forceClear) {
            binding.editText.setText("")
        }
    }

    fun showCountryPopUp(v: View) {
        // Does nothing if the popup was never assigned.
        if (this::countryPopUp.isInitialized) {
            countryPopUp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            countryPopUp.width = ViewGroup.LayoutParams.WRAP_CONTENT
            countryPopUp.isOutsideTouchable = true
            countryPopUp.isFocusable = false
            // Opens below the anchor view, 15 pixels lower, aligned to its start edge.
            countryPopUp.showAsDropDown(v, 0, 15, Gravity.START)
            countryPopUp.setOnDismissListener(DismissListener.LOGIN_DISMISS)
        }
    }

    fun hideKeyboard(view: View) {
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the window token of the given view, with no extra flags.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * All three connection callbacks are left empty, so connection state never changes the screen.
     */
    override fun onConnected(bundle: Bundle?) {}

    override fun onConnectionSuspended(i: Int) {}
    override fun onConnectionFailed(p0: ConnectionResult) {}

    override fun onDestroy() {
        // Disconnected before super.onDestroy, which pairs it with the connect in onCreate.
        apiClient?.disconnect()
        super.onDestroy()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result carrying credentialRequestCode fills the number field.
        if (resultCode == AppCompatActivity.RESULT_OK) {
            if (requestCode == credentialRequestCode) {
                val credential = data?.getParcelableExtra<Credential>(Credential.EXTRA_KEY)
                // Strips the "+91" prefix from the credential id, so "+911234567890" becomes
                // "1234567890"; ids with other prefixes are kept whole.
                binding.editText.setText(credential?.id.toString().replace("+91", ""))
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Slides in the opposite direction from the forward transition used when opening
        // EnterOTPActivity.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun onClick(v: View) {

        when {
            // Clears focus and hides the keyboard before the request so the progress bar is not
            // covered.
            binding.containerLayout == v -> {
                binding.editText.clearFocus()
                hideKeyboard(v)
                checkNetworkAndSendOtp()
            }
            // Goes back through onBackPressed, so the reverse slide animation plays.
            binding.iconImage == v -> onBackPressed()
        }
    }

    companion object {
         const val zero = 0
    }
}
