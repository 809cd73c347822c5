/*
 * Runs the sign-in screen, which offers mobile OTP, Google and Facebook login and routes the
 * signed-in user onward. onCreate builds the views, sets a default country and, when online, locks
 * the screen with the loader while the country list loads. Each login path calls setLoginState to
 * show the loader and block touches, runs its network call on the IO dispatcher, then switches to
 * Main to save the login type, call hideLoader and pass the reply to handleLoginResponse.
 * handleLoginResponse stores the tokens and profile in AppState2 and the "user" preferences, then
 * opens HomeActivity or BoardDetailsActivity. A ConnectivityReceiver is registered in onResume and
 * removed in onPause and onDestroy, and it swaps the online and offline banners.
 */
package com.rentalio.msvgolive.presentation.activities

import app.analytics.AnalyticsTracker
import app.analytics.ConnectivityReceiver
import app.analytics.DebouncedClickListener
import app.analytics.DeepLinkRouter
import app.analytics.Typefaces
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.ui.callbacks.BaseActivity
import app.ui.callbacks.ResponseMapTypeTokenAlt
import app.ui.callbacks.sendOtpCoroutine
import app.ui.callbacks.SignInClickListener
import app.ui.callbacks.SignInCountryCoroutine
import app.ui.callbacks.SignInFacebookLogoutCallback
import app.ui.callbacks.SignInPopupDismissListener
import app.ui.callbacks.SignInTask
import app.cloud.CloudRepository
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.application.MSVGoApplication
import com.rentalio.msvgolive.utils.countrycodepicker.CountryCodePicker
import app.databinding.LoginBindingBase
import app.videoplayer.NoInternetDialog
import app.fragments.ContextToastTask
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.FacebookEventListener
import listeners.GoogleSignInEventListener
import listeners.SignInEventListener
import app.model.CountryNode
import app.model.DeviceInfo
import app.model.LoginResponse
import app.model.UserProfile
import app.model.UserUpdateRequest
import app.prefs.AnalyticsConstants
import app.prefs.AppHelper
import app.prefs.AppState2
import com.facebook.Profile
import org.json.JSONObject

/**
 * The class is the listener for the Facebook and Google button views, the country picker and the
 * shared ConnectivityReceiver, so their events all arrive as overrides below.
 */
class SignInActivity : BaseActivity(), FacebookEventListener, GoogleSignInEventListener,
    ConnectivityReceiver.ConnectivityListener, SignInEventListener {

    /**
     * Caches findViewById results by view id; onCreate uses it only for the country picker lookup.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Assigned by DataBindingUtil.setContentView in onCreate; any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _view: LoginBindingBase
    /**
     * Not assigned in this class; showCountryPopUp checks isInitialized before it touches the
     * popup.
     */
    lateinit var countryPopUp: PopupWindow
    /**
     * Holds the latest no-internet dialog; every path that creates a new one first dismisses the
     * previous one.
     */
    private var progressDialog: NoInternetDialog? = null
    var items: ArrayList<CountryNode> = ArrayList()

    /**
     * Request code for the Google sign-in intent, matched again in onActivityResult.
     */
    private val RC_SIGN_IN = 1
    /**
     * MOBILE_LOGIN, GOOGLE_LOGIN and FACEBOOK_LOGIN are passed to setLoginState to pick which
     * other login buttons to disable; any other value, such as -1, only shows the loader and
     * blocks touches.
     */
    private var MOBILE_LOGIN = 100
    private var GOOGLE_LOGIN = 200
    private var FACEBOOK_LOGIN = 300

    companion object {

        const val NONE = 0

        /**
         * Makes a blocking call, so callers run it on the IO dispatcher. The "device_reg_api" flag
         * is set only after a 200 reply, so later logins skip the call. A non-200 reply posts its
         * message as a toast through the main looper because this runs off the main thread. A null
         * reply leaves the flag unset, so the next login tries again. A null token is sent as an
         * empty string.
         */
        fun registerDevice(activity: SignInActivity, cloudPackage: CloudRepository, token : String?){
            val deviceRegApi = AppHelper.getBooleanPref(activity, "device_reg_api", false,"")
            if(!deviceRegApi) {

                val devices = DeviceInfo()
                devices.deviceId = AppHelper.getAndroidId(activity)
                devices.platform = "android"

                val deviceRegister = cloudPackage.registerDevice(devices,token ?: "")

                if (deviceRegister != null) {
                    if (deviceRegister.code == 200) {
                        AppHelper.putBooleanPref(activity, "device_reg_api", true,"")
                    } else {
                        Handler(Looper.getMainLooper()).post {
                            Toast.makeText(activity, deviceRegister.message, Toast.LENGTH_SHORT).show()
                        }
                    }
                } else {
                    return
                }
            }
        }

        /**
         * Must run on the main thread because it shows toasts and starts activities; both social
         * flows call it inside withContext(Dispatchers.Main). A code other than 200 only shows the
         * reply's message; nothing is stored and the screen stays open.
         */
        fun handleLoginResponse(activity: SignInActivity, loginResponse: LoginResponse) {
            if (loginResponse.code == 200) {
                AppState2.banner = loginResponse.banner
                AppState2.authToken = loginResponse.authToken
                AppState2.refreshToken = loginResponse.refreshToken
                AppState2.isNew = loginResponse.isNew
                AppState2.userInfo = loginResponse.userPayload

                val userPayload = loginResponse.userPayload

                // Copies known keys from userSettings onto the tag and activeGrades fields of
                // AppState2.userInfo. Unknown keys are ignored, and if a key repeats, the later
                // entry wins because each match overwrites the field.
                if (userPayload != null && userPayload.userSettings != null) {
                    for (i in userPayload.userSettings!!.indices) {
                        if (userPayload.userSettings!![i].key == "country")
                            AppState2.userInfo?.tagTwo = userPayload.userSettings!![i].value
                        if (userPayload.userSettings!![i].key == "city")
                            AppState2.userInfo?.tagOne = userPayload.userSettings!![i].value
                        if (userPayload.userSettings!![i].key == "external_id")
                            AppState2.userInfo?.tagThree = userPayload.userSettings!![i].value
                        if (userPayload.userSettings!![i].key == "restore_id")
                            AppState2.userInfo?.tagFour = userPayload.userSettings!![i].value
                        if (userPayload.userSettings!![i].key == "display_lang")
                            AppState2.userInfo?.tagSeven = userPayload.userSettings!![i].value
                        if (userPayload.userSettings!![i].key == "state_id")
                            AppState2.userInfo?.tagFive = userPayload.userSettings!![i].value
                        if (userPayload.userSettings!![i].key == "state_name")
                            AppState2.userInfo?.tagSix = userPayload.userSettings!![i].value
                        // The "active_grades" value is itself a JSON string; Gson parses it into
                        // the type that ResponseMapTypeTokenAlt supplies.
                        if (userPayload.userSettings!![i].key == "active_grades") {
                            val gson = Gson()
                            AppState2.userInfo?.activeGrades = gson.fromJson(userPayload.userSettings!![i].value,ResponseMapTypeTokenAlt().type)
                        }
                    }
                }
                // The tokens and the Gson form of the payload are also written to the "user"
                // preferences, so they outlive the in-memory AppState2 values.
                AppHelper.putStringPref(activity, "user", "user_auth_token", loginResponse.authToken)
                AppHelper.putStringPref(activity, "user", "user_refresh_token", loginResponse.refreshToken)
                AppHelper.putStringPref(activity, "user", "user_payload", Gson().toJson(loginResponse.userPayload))

                // Requires AppState2.userInfo to be non-null here; a 200 reply without userPayload
                // throws at this line.
                AnalyticsTracker.setUniqueId2(AppState2.userInfo!!.userId)

                AnalyticsTracker.trackLoginCompleted(activity,"")

                activity.callAppOpenCloseApi("app_open")

                // A user with board, grade and name already set goes straight home
                if (loginResponse.userPayload?.boardName != null && loginResponse.userPayload?.gradeName != null &&
                    loginResponse.userPayload?.firstName != null && !loginResponse.userPayload?.boardName.equals("")
                    && !loginResponse.userPayload?.gradeName.equals("")
                    && !loginResponse.userPayload?.firstName.equals("")
                ) {

                    // CLEAR_TASK together with NEW_TASK makes HomeActivity the root of a fresh
                    // task. finishAffinity then closes this screen and the activities below it, so
                    // Back cannot return to sign-in.
                    val intent = Intent(activity, HomeActivity::class.java)
                    intent.putExtra("CALL_FROM", "FROM_SOCIAL_SIGN_IN_SCREEN")
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK

                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    activity.startActivity(intent)
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    activity.finishAffinity()
                } else {
                    // Reached when any of board, grade or first name is null or empty; for
                    // example, a boardName of "" sends the user here to fill in the missing
                    // details.
                    val intent = Intent(activity, BoardDetailsActivity::class.java)
                    activity.startActivity(intent)

                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    activity.finishAffinity()
                }
            } else {
                Toast.makeText(activity, loginResponse.message, Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Opens WebViewSupport with the page path, the title and the icon text as extras; the
         * NEW_TASK flag lets it start even from a non-activity context.
         */
        fun openWebView(activity: SignInActivity, path: String, screenName: String, iconText: String) {
            val i = Intent(activity, WebViewSupport::class.java)
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            i.putExtra("path", path)
            i.putExtra("icon_text", iconText)
            i.putExtra("screen_name", screenName)
            activity.startActivity(i)
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        /**
         * Allowing two lines lets the two-line invalid-number message from the mobile click
         * handler show in full; the safe call covers a layout without the snackbar_text view.
         */
        fun showSnackbar(activity: SignInActivity, text: String) {
            val snackbar = Snackbar.make(activity._view.root, text, Snackbar.LENGTH_SHORT)
            val snackbarView = snackbar.view

            val textView = snackbarView.findViewById<TextView>(
                R.id.snackbar_text
            )
            textView?.maxLines = 2

            snackbar.show()
        }
    }
    /**
     * Registered in onResume and unregistered in onPause and onDestroy.
     */
    private val networkReceiver: ConnectivityReceiver = ConnectivityReceiver()
    /**
     * Loaded on first use, which is the textAttention setup in onCreate; the !! throws if the font
     * cannot be loaded.
     */
    private val typeface: Typeface by lazy {
        Typefaces.getTypeface(this@SignInActivity,"msv_font.ttf")!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val window = window
        // Lets the layout draw behind the system bars; the insets listener at the end of onCreate
        // adds back only the left and right padding.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        _view = DataBindingUtil.setContentView(this, R.layout.activity_sign_in_new)
        _view.ccp.numberAutoFormattingEnabled = false

        val ccp = _view.ccp
        val phoneEditText = _view.editTextPhone1
        ccp.eventListener =this
        // The mobile click handler later reads isValidFullNumber and formattedFullNumber from the
        // picker, so the picker is bound to the same field that the handler checks.
        ccp.editText_registeredCarrierNumber = phoneEditText

        underlineText(_view.termsOfUseTextView)
        underlineText(_view.privacyPolicyTextView)
        underlineText(_view.contentPolicyTextView)

        _view.textAttention.typeface = typeface
        _view.textAttention.text = "o"

        // The Facebook button changes only for the values 1 and 0; a null config or any other
        // value keeps the visibility set in the layout.
        if (AppState2.appConfig != null) {
            if (AppState2.appConfig!!.isFbLoginEnable == 1) {
                _view.facebookSignInBtn.visibility = View.VISIBLE
            } else if (AppState2.appConfig!!.isFbLoginEnable == 0) {
                _view.facebookSignInBtn.visibility = View.GONE
            }
        }

        // Picks the default country by phone code; updateCountry further down replaces it when
        // appConfig carries both a country code and a phone code.
        var cachedView = viewCache[R.id.ccp]
        if (cachedView == null) {
            cachedView = delegate.findViewById<View>(R.id.ccp)
            if (cachedView != null) {
                viewCache[R.id.ccp] = cachedView
            }
        }
        (cachedView as CountryCodePicker).countryForPhoneCode = 91

        setupClickListeners()

        // Applies only when showLoginOptions is set; a config with loginWithMobile false hides
        // both the mobile row and its label, and a missing config shows them.
        if (AppState2.showLoginOptions) {
            if (AppState2.appConfig != null && !AppState2.appConfig!!.loginWithMobile) {
                _view.llMobileView.visibility = View.GONE
                _view.root.findViewById<View>(R.id.textLoginSignUp).visibility = View.GONE
            } else {
                _view.llMobileView.visibility = View.VISIBLE
                _view.root.findViewById<View>(R.id.textLoginSignUp).visibility = View.VISIBLE
            }
        }

        setupClickListeners()

        // Airplane mode counts as offline
        var isConnected = false
        // Airplane mode posts a ContextToastTask and leaves isConnected false. On SDK 29 and up,
        // the active network counts only if it has a cellular, Wi-Fi or ethernet transport. Older
        // versions use activeNetworkInfo. The same check appears in every flow below that needs
        // the network.
        if (Settings.Global.getInt(contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
            Handler(Looper.getMainLooper()).post(ContextToastTask(this, 1))
        } else {
            val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= 29) {
                val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                ) {
                    isConnected = true
                }
            } else {
                val activeNetworkInfo = manager.activeNetworkInfo
                if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting) {
                    isConnected = true
                }
            }
        }
        // setLoginState(-1) matches none of the login constants, so it only shows the loader and
        // blocks touches while the country list loads; the screen stays locked until something
        // calls hideLoader.
        if(isConnected) {
            setLoginState(-1)
            lifecycleScope.launch(Dispatchers.IO) {
                SignInCountryCoroutine(this@SignInActivity).callCountryApi()
            }
        } else
            hideLoader()

        // Both the country code and the phone code must be non-empty. showFlag is false, so the
        // phone field is cleared only if it already holds text.
        if (AppState2.appConfig?.countryInfo?.countryCode != null && !TextUtils.isEmpty(AppState2.appConfig?.countryInfo?.countryCode)) {
            val countryCode = AppState2.appConfig?.countryInfo?.countryCode
            if (AppState2.appConfig?.countryInfo?.phoneCode != null && !TextUtils.isEmpty(AppState2.appConfig?.countryInfo?.phoneCode)) {
                val phoneCode = AppState2.appConfig?.countryInfo?.phoneCode
                updateCountry(countryCode, phoneCode, false)
            }
        }
        // Pads only the left and right edges from the system bar insets, leaving the top and
        // bottom to the layout, and returns the insets unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(_view.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            view.updatePadding(
                left = systemBars.left,
                right = systemBars.right
            )
            insets
        }
    }

    /**
     * Uses RC_SIGN_IN so that the Google result comes back through onActivityResult.
     */
    override fun onSignInIntent(singInIntent: Intent) {
        startActivityForResult(singInIntent, RC_SIGN_IN)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result is first forwarded to the Facebook callback manager, whatever its request
        // code, so Facebook login results reach the Facebook button.
        _view.facebookSignInBtn.getFacebookCallbackManager().onActivityResult(requestCode, resultCode, data)

        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, for any request, only hides the loader. A Google
        // ApiException is logged with its status code and also hides the loader.
        if (resultCode == RESULT_OK) {
            if (requestCode == RC_SIGN_IN) {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                try {
                    val account = task.getResult(ApiException::class.java)
                    registerUserWithGoogle(account)
                } catch (e: ApiException) {
                    Log.e(
                        "TAG",
                        "signInResult:failed code=" + e.statusCode
                    )
                    hideLoader()
                }
            }
        } else {
            hideLoader()
        }
    }

    /**
     * Only records the event and locks the screen; the Google intent itself arrives later through
     * onSignInIntent. When offline, it shows the no-internet dialog instead.
     */
    override fun onSignInClicked() {
        if (AppHelper.isInternetConnected(this)) {
            val attributes = LinkedHashMap<String, Any>()
            attributes["Login Type"] = "Google"
            AnalyticsTracker.trackEventWithAttributes("Login Initiated", attributes)
            setLoginState(GOOGLE_LOGIN)
        } else {
            showNetworkDialog()
        }
    }

    override fun clearPhoneError() {
        _view.editTextPhone1.setText("")
        Log.d("",""+_view.editTextPhone1.text.toString())
    }

    override fun onAuthCancelled() {
        hideLoader()
    }

    /**
     * Unlike the Google path, this path checks no connectivity before it locks the screen.
     */
    override fun onLoginClicked() {
        val attributes = LinkedHashMap<String, Any>()
        attributes["Login Type"] = "Facebook"
        AnalyticsTracker.trackEventWithAttributes("Login Initiated", attributes)
        setLoginState(FACEBOOK_LOGIN)
    }

    override fun onAccountAvailable(account: GoogleSignInAccount) {
        registerUserWithGoogle(account)
    }

    /**
     * Builds the registration request from the Facebook Graph JSON. optString returns "" for a
     * missing key, so first_name "A" and last_name "B" give "A B", and two missing names give a
     * single space. The full name goes in firstName and lastName is left empty.
     */
    override fun onAccountAvailable(json: JSONObject, accessToken: String?)
    {
        val email = json.optString("email")
        val gender = json.optString("gender")
        val dob = json.optString("birthday")
        setLoginState(FACEBOOK_LOGIN)
        val f = UserProfile()
        f.email = email
        f.facebookUserId = json.optString("id")
        f.firstName = json.optString("first_name") + " " + json.optString("last_name")
        f.lastName = ""
        f.registrationPlatform = "android"
        f.dob = dob
        f.gender  = gender

        // A login goes ahead only with an e-mail; an e-mail of only spaces counts as missing and
        // takes the revoke-and-logout branch.
        if(email.isNotEmpty() && !email.isBlank()){

            var isConnected = false
            if (Settings.Global.getInt(contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
                Handler(Looper.getMainLooper()).post(ContextToastTask(this, 1))
            } else {
                val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                if (Build.VERSION.SDK_INT >= 29) {
                    val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                    if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                    ) {
                        isConnected = true
                    }
                } else {
                    val activeNetworkInfo = manager.activeNetworkInfo
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting) {
                        isConnected = true
                    }
                }
            }

            if(isConnected){
                // The repository comes from the application component; a failure anywhere in this
                // block, including a missing component, ends in the catch branch, which hides the
                // loader.
                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        val application = application as MSVGoApplication
                        val cloudPackage: CloudRepository = MSVGoApplication.getAppComponent(application)!!
                        val fbUserTokenResponse = cloudPackage.registerWithFacebook(f)

                        // On this path the device is registered for any non-null reply, whatever
                        // its code; registerDevice's own preference flag still limits it to one
                        // successful registration.
                        if (fbUserTokenResponse != null) {

                                withContext(Dispatchers.IO) {
                                    registerDevice(this@SignInActivity,cloudPackage,fbUserTokenResponse.authToken)
                                }

                            // Switches to Main because the preference write, hideLoader and
                            // handleLoginResponse all touch the UI or must run on the main thread;
                            // commit writes the login type synchronously before navigation.
                            withContext(Dispatchers.Main){
                                try{
                                    val prefs: SharedPreferences = this@SignInActivity.getSharedPreferences("user", Context.MODE_PRIVATE)
                                    val editor: SharedPreferences.Editor = prefs.edit()
                                    editor.putString("login_type", "FB")
                                    editor.commit()
                                }catch (e:Exception){
                                    e.printStackTrace()
                                }
                                val attributes = LinkedHashMap<String, Any>()
                                attributes["Login Type"] = "Facebook"
                                AnalyticsTracker.trackEventWithAttributes("Login Completed", attributes)

                                hideLoader()
                                handleLoginResponse(this@SignInActivity, fbUserTokenResponse)
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                hideLoader()
                            }
                            return@launch
                        }

                    } catch (exception: Exception) {
                            withContext(Dispatchers.Main){
                                hideLoader()
                                AppHelper.logException(exception, this@SignInActivity)
                            }
                        }

                }
            } else
                hideLoader()
        }
        else
        {
            // No e-mail from Facebook: revoke the permissions and log out
            if (AccessToken.getCurrentAccessToken() != null) {
                // Sends a DELETE to /me/permissions/ to revoke the app's grants, then clears the
                // local token and profile, so the next attempt starts from a logged-out state.
                GraphRequest(
                    AccessToken.getCurrentAccessToken(),
                    "/me/permissions/",
                    null,
                    HttpMethod.DELETE,
                    SignInFacebookLogoutCallback.instance,
                ).executeAsync()

                AccessToken.setCurrentAccessToken(null)
                Profile.setCurrentProfile(null)
            }
            // Uses the Facebook SDK's application context, so the toast is not tied to this
            // activity's window.
            Toast.makeText(
                FacebookSdk.getApplicationContext(),
                getString(R.string.text_facebook_login_failed),
                Toast.LENGTH_LONG
            ).show()
            hideLoader()
        }
    }

    override fun onAuthFailed() {
        hideLoader()
    }

    /**
     * On reconnect it acts only while the offline banner is showing: it swaps in the online
     * banner, dismisses the dialog and posts a SignInTask after 2000 ms. On disconnect it shows
     * the offline banner and opens a new no-internet dialog unless one is already showing.
     */
    override fun onConnectivityChanged(isConnected: Boolean) {
        if (isConnected) {
            if (_view.txtVwIntMesg.visibility == View.VISIBLE) {
                _view.txtVwIntMesg.visibility = View.GONE
                _view.txtVwIntMEsgOn.visibility = View.VISIBLE
                progressDialog?.dialog?.dismiss()
                Handler().postDelayed(
                    SignInTask(this, 0),
                    2000
                )
            }
        } else {
            _view.txtVwIntMEsgOn.visibility = View.GONE
            _view.txtVwIntMesg.visibility = View.VISIBLE
            val isDialogVisible = progressDialog?.dialog?.isShowing ?: false
            if (!isDialogVisible) {
                progressDialog?.dialog?.dismiss()
                progressDialog = NoInternetDialog(this, 0)
            }
        }
    }

    /**
     * Undoes setLoginState: it hides the progress view, clears FLAG_NOT_TOUCHABLE and re-enables
     * every login button, whichever ones were disabled.
     */
    fun hideLoader() {
        _view.progress.visibility = View.GONE
        val window = window
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        _view.mobileSignInBtn.isEnabled = true

        _view.googleSigninBtn.signInBtnContainer.isEnabled = true
        _view.googleSigninBtn.fabGoogle.isClickable = true

        _view.facebookSignInBtn.fbSdkLoginBtn.isEnabled = true
        _view.facebookSignInBtn.fbLoginBtn.isEnabled = true
        _view.facebookSignInBtn.fabFb.isClickable = true
    }

    /**
     * With a null account the request is sent with no fields filled. The full name is built from
     * the given and family names with a space and placed in firstName.
     */
    fun registerUserWithGoogle(account: GoogleSignInAccount?) {
        val f = UserUpdateRequest()
        if (account != null) {
            f.email = account.email
            f.googleUserId = account.id
            f.firstName = account.givenName + " " + account.familyName
            f.lastName = ""
            f.registrationPlatform = "android"
        }

        var isConnected = false
        if (Settings.Global.getInt(contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
            Handler(Looper.getMainLooper()).post(ContextToastTask(this, 1))
        } else {
            val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= 29) {
                val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                ) {
                    isConnected = true
                }
            } else {
                val activeNetworkInfo = manager.activeNetworkInfo
                if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting) {
                    isConnected = true
                }
            }
        }

        if (isConnected) {

            // setLoginState touches views, so it is switched to Main before the blocking
            // registration call runs on IO.
            lifecycleScope.launch(Dispatchers.IO) {

                withContext(Dispatchers.Main) {
                    setLoginState(GOOGLE_LOGIN)
                }

                try {
                    val application = application as MSVGoApplication
                    val cloudPackage: CloudRepository = MSVGoApplication.getAppComponent(application)!!
                    val googleUserTokenResponse = cloudPackage.registerWithGoogle(f)

                    if (googleUserTokenResponse != null) {

                          // On this path the device is registered only after a 200 reply.
                          if (googleUserTokenResponse.code== 200)
                            {
                                withContext(Dispatchers.IO) {
                                    registerDevice(this@SignInActivity,cloudPackage,googleUserTokenResponse.authToken)
                                }
                            }

                        withContext(Dispatchers.Main){
                            try{
                                val prefs: SharedPreferences = this@SignInActivity.getSharedPreferences("user", Context.MODE_PRIVATE)
                                val editor: SharedPreferences.Editor = prefs.edit()
                                editor.putString("login_type", "GOOGLE")
                                editor.commit()
                            }catch (e:Exception){
                                e.printStackTrace()
                            }

                            hideLoader()

                            val attributes = LinkedHashMap<String, Any>()
                            attributes["Login Type"] = "Google"
                            AnalyticsTracker.trackEventWithAttributes("Login Completed", attributes)

                            handleLoginResponse(this@SignInActivity, googleUserTokenResponse)
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            hideLoader()
                        }
                        return@launch
                    }

                } catch (exception: Exception) {
                    withContext(Dispatchers.Main){
                        hideLoader()
                        AppHelper.logException(exception, this@SignInActivity)
                    }
                }
            }

        }
        else
            hideLoader()
    }

    /**
     * Shows the flag emoji and the "+code" label, and moves the picker to the given country. The
     * phone field is cleared when it has text or when showFlag is true.
     */
    fun updateCountry(
        countryCode: String?,
        defaultCountryCode: String?,
        showFlag: Boolean
    ) {
        // Turn a two-letter country code into its regional indicator flag emoji
        val flag = countryCode?.let {
            if (it.length == 2) {
                val upper = it.uppercase(Locale.ROOT)
                // Shifts each letter from 'A' onto the regional indicator block. For example, "us"
                // becomes "US"; 'U' is 0x55, so 0x55 - 0x41 + 0x1F1E6 = 0x1F1FA. A code with a
                // non-letter, or one whose length is not 2, is shown unchanged.
                val firstLetter = Character.codePointAt(upper, 0) - 0x41 + 0x1F1E6
                val secondLetter = Character.codePointAt(upper, 1) - 0x41 + 0x1F1E6
                if (Character.isLetter(upper[0]) && Character.isLetter(upper[1]))
                    String(Character.toChars(firstLetter)) + String(Character.toChars(secondLetter))
                else it
            } else it
        }

        _view.textCountryEmoji.text = flag
        // The number is validated and sent with the picker's country; a change clears its field.
        if (countryCode != null) _view.ccp.setCountryForNameCode(countryCode)
        _view.textCountryCode.text = "+$defaultCountryCode"
        if ((_view.editTextPhone.text != null
                    && _view.editTextPhone.text!!.isNotEmpty()) || showFlag
        )
            _view.editTextPhone.setText("")
    }

    /**
     * Wires the social buttons to this activity as their listener and wraps every click in
     * DebouncedClickListener.
     */
    fun setupClickListeners() {
        _view.facebookSignInBtn.facebookEventListener = this
        _view.googleSigninBtn.googleSignInEventListener = this
        _view.mobileSignInBtn.setOnClickListener(
            DebouncedClickListener{

           AppHelper.hideKeyboard(this)
           val hasInternet = AppHelper.hasActiveNetwork(this)

            if (hasInternet) {

                // An empty field shows a snackbar, and no request or loader follows.
                if (_view.editTextPhone1.text?.isEmpty()!!)
                    showSnackbar(this,"Please enter mobile number")
                else {
                    val mobileHasError = _view.ccp
                    val currentText = _view.editTextPhone1.text.toString()
                    // The local rule accepts exactly 10 digits starting with 6 to 9 when the
                    // picker's code is "91"; for example, "9876543210" passes and "5876543210"
                    // does not. A number that fails the rule can still pass through the picker's
                    // own isValidFullNumber.
                    val isMobileNoIfvalid = mobileHasError.selectedCountryCode == "91" && (currentText.startsWith("9") || currentText.startsWith("8") || currentText.startsWith("7") || currentText.startsWith("6")) && currentText.length == 10

                    if (isMobileNoIfvalid || mobileHasError.isValidFullNumber) {

                        // The loader and the touch block start here, before the second
                        // connectivity check; if that check fails, hideLoader releases them.
                        setLoginState(MOBILE_LOGIN)
                        val startedAttributes = LinkedHashMap<String, Any>()
                        startedAttributes["Login Type"] = "MobileOTP"
                        startedAttributes["Page"] = AnalyticsConstants.currentPage
                        AnalyticsTracker.trackEvent("Login Started", startedAttributes)
                        DeepLinkRouter.instance.logEvent(AnalyticsTracker.getContext(), "Login Started")

                        val initiatedAttributes = LinkedHashMap<String, Any>()
                        initiatedAttributes["Login Type"] = "MobileOTP"
                        AnalyticsTracker.trackEventWithAttributes("Login Initiated", initiatedAttributes)


                        // A new PhoneNumberUtil is created on each click and handed to
                        // sendOtpCoroutine, which runs on the IO dispatcher.
                        val phoneNumberUtil = PhoneNumberUtil.createInstance(this@SignInActivity)

                        var isConnected = false
                        if (Settings.Global.getInt(contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
                            Handler(Looper.getMainLooper()).post(ContextToastTask(this, 1))
                        } else {
                            val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                            if (Build.VERSION.SDK_INT >= 29) {
                                val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                                if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                                ) {
                                    isConnected = true
                                }
                            } else {
                                val activeNetworkInfo = manager.activeNetworkInfo
                                if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting) {
                                    isConnected = true
                                }
                            }
                        }

                        if (isConnected) {
                            lifecycleScope.launch(Dispatchers.IO) {
                                sendOtpCoroutine(this@SignInActivity, phoneNumberUtil)
                            }

                        } else
                            hideLoader()
                    }
                    else {
                            // The message includes the picker's formatted full number, which is
                            // why the snackbar allows two lines.
                            showSnackbar(this, "Please enter a valid mobile number.\n"+ _view.ccp.formattedFullNumber + " is not a valid number.")
                    }
                }
            }
            else
                showNetworkDialog()
        })

        // Opens the terms page only after the connectivity check passes; otherwise it shows the
        // no-internet dialog.
        _view.termsOfUseTextView.setOnClickListener(DebouncedClickListener {
            val context: Context = this@SignInActivity
            var isConnected = false
            if (Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
                Handler(Looper.getMainLooper()).post(ContextToastTask(context, 1))
            } else {
                val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                if (Build.VERSION.SDK_INT >= 29) {
                    val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                    if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                    ) {
                        isConnected = true
                    }
                } else {
                    val activeNetworkInfo = manager.activeNetworkInfo
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting) {
                        isConnected = true
                    }
                }
            }
            if (isConnected) {
                openWebView(
                    this@SignInActivity,
                    "https://app.example/legal/termsofuse.html",
                    this@SignInActivity.resources.getString(R.string.text_terms),
                    "h"
                )
            }else
                showNetworkDialog()
        })
        // Uses the same connectivity check as the terms link, and opens the privacy page with its
        // own title and icon text.
        _view.privacyPolicyTextView.setOnClickListener(DebouncedClickListener {
            val context: Context = this@SignInActivity
            var isConnected = false
            if (Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
                Handler(Looper.getMainLooper()).post(ContextToastTask(context, 1))
            } else {
                val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                if (Build.VERSION.SDK_INT >= 29) {
                    val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                    if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                    ) {
                        isConnected = true
                    }
                } else {
                    val activeNetworkInfo = manager.activeNetworkInfo
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting) {
                        isConnected = true
                    }
                }
            }
            if (isConnected) {
                openWebView(this@SignInActivity, "https://app.example/legal/privacyanddata.html", this@SignInActivity.resources.getString(R.string.text_privacy), "W")
            }
            else
                showNetworkDialog()
        })

        // The flag and the arrow both open through SignInClickListener, each with a different
        // second argument.
        _view.textCountryEmoji.setOnClickListener (SignInClickListener(this, 0))
        _view.imgDown.setOnClickListener (SignInClickListener(this, 1))
    }

    /**
     * Dismisses any dialog already showing before it creates a new one, so only one no-internet
     * dialog is referenced at a time.
     */
    fun showNetworkDialog() {
        val network = progressDialog?.dialog
        network?.dismiss()
        progressDialog = NoInternetDialog(this@SignInActivity, 0)
    }

    /**
     * Does nothing until countryPopUp has been assigned. The popup opens start-aligned, 15 pixels
     * below the anchor; it closes on an outside touch and does not take focus.
     */
    fun showCountryPopUp(anchorView: View) {
        if (::countryPopUp.isInitialized) {
            countryPopUp.setHeight(WindowManager.LayoutParams.WRAP_CONTENT)
            countryPopUp.setWidth(WindowManager.LayoutParams.WRAP_CONTENT)
            countryPopUp.setOutsideTouchable(true)
            countryPopUp.setFocusable(false)
            countryPopUp.showAsDropDown(anchorView, 0, 15, Gravity.START)
            countryPopUp.setOnDismissListener(SignInPopupDismissListener.instance)
        }
    }

    /**
     * FLAG_NOT_TOUCHABLE blocks every touch on the window until hideLoader clears it. The button
     * for the chosen login method stays enabled, and the other two are disabled.
     */
    fun setLoginState(loginResult: Int) {
        _view.progress.visibility = View.VISIBLE
        val window = window
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        if (loginResult == MOBILE_LOGIN) {
            _view.googleSigninBtn.disableButtons()
            _view.facebookSignInBtn.disableButtons()
        } else if (loginResult == GOOGLE_LOGIN) {
            _view.facebookSignInBtn.disableButtons()
            _view.mobileSignInBtn.isEnabled = false
        } else if (loginResult == FACEBOOK_LOGIN) {
            _view.mobileSignInBtn.isEnabled = false
            _view.googleSigninBtn.disableButtons()
        }
    }

    /**
     * Listens for CONNECTIVITY_ACTION broadcasts and makes this activity the static listener that
     * the receiver calls.
     */
    public override fun onResume() {
        super.onResume()
        registerReceiver(networkReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        ConnectivityReceiver.listener = this
    }

    /**
     * The try covers an unregister when the receiver is not registered; onDestroy calls
     * unregisterReceiver again after onPause has already done so.
     */
    public override fun onPause() {
        try {
            unregisterReceiver(networkReceiver)
        } catch (e: Exception) {
            Log.d("SignIn_RECEIVER",""+e)
        }
        super.onPause()
    }

    /**
     * Back sends the user to the home screen instead of finishing this activity, so the sign-in
     * screen stays in its task.
     */
    override fun onBackPressed() {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    public override fun onDestroy() {
        try {
            unregisterReceiver(networkReceiver)
        } catch (e: Exception) {
            Log.d("SignIn_RECEIVER",""+e)
        }
        // The static listener is cleared only if it still points here, so a listener set by a
        // newer instance is kept.
        if (ConnectivityReceiver.listener === this) ConnectivityReceiver.listener = null
        super.onDestroy()
    }

    /**
     * Underlines the whole current text by replacing it with a SpannableString that carries one
     * span.
     */
    fun underlineText(textView: AppCompatTextView) {
        val content = SpannableString(textView.text.toString())
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        textView.text = content
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // For request code 2, an empty grantResults array, which means the request was
            // cancelled, also counts as a denial.
            2 -> if (grantResults.size <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(applicationContext, "Permission denied", Toast.LENGTH_SHORT).show()
            }
        }
    }

}
