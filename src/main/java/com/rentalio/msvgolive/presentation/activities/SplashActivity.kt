/*
 * Runs the launch screen: it loads saved state, fetches the user's country and then the remote
 * config, and sends the user to home, board details, sign-in or welcome. onCreate calls
 * initializeAppState, which reads tokens, the stored version code and deep-link extras into
 * AppFlags and AppState, and then starts callCurrentCountryApi. A successful country call stores
 * the country code and runs callConfig2Api. Whether that call succeeds or fails, it ends in
 * handleConfigResult, which picks getUserDetailsFromService, openSignIn or preload. Every open*
 * method is gated by navigationReady, and a screen requested too early is recorded in a pending
 * flag that the country-success path replays. A connectivity receiver shows an offline state and
 * restarts the whole sequence when the connection returns.
 */
package com.rentalio.msvgolive.presentation.activities

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.preference.PreferenceManager
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.y0_2
import androidx.core.content.edit
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsTracker
import app.analytics.ConnectivityLiveData
import app.analytics.ConnectivityReceiver
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.application.MSVGoApplication
import com.moe.pushlibrary.MoEHelper
import app.databinding.ConstraintBindingBase
import app.videoplayer.NoInternetDialog
import app.fragments.ContextToastTask
import insets.TitleInsetsListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.AppConfigData
import app.model.CurrentLocationInfo
import app.model.LoginResponse
import app.prefs.AppFlags
import app.prefs.AppHelper
import app.prefs.AppState
import app.prefs.AppState2
import listeners.ProfileListener
import status.AppStatus
import app.ui.callbacks.BaseActivity
import app.ui.callbacks.FcmTokenListener
import app.ui.callbacks.ResultObserver
import app.ui.callbacks.SplashActivityCallback
import java.io.File
import java.lang.reflect.Type
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException

class SplashActivity : BaseActivity(), ConnectivityReceiver.ConnectivityListener, ProfileListener {
    /**
     * Turns true when the country call returns a result, or fails with a non-network error. Each
     * open* method checks it and clears it before starting an activity, so a later request only
     * sets a pending flag.
     */
    private var navigationReady = false
    /**
     * Set by the matching open* method while navigationReady is false. The country-success path
     * replays the first set flag in the order board, home, sign-in, welcome.
     */
    private var homeNavigationPending = false
    private var boardNavigationPending = false
    private var signInNavigationPending = false
    private var welcomeNavigationPending = false
    /**
     * Keeps the last result of the country request. A null result stops the chain in
     * callCurrentCountryApi.
     */
    var countryCodeResponse: CurrentLocationInfo? = null
    var userConfig: AppConfigData? = null
    var userDetailsResponse: LoginResponse? = null
    /**
     * Filled from the "screen_name" extra in initializeAppState and used to choose the deep-link
     * branch there.
     */
    var screenName = ""
    /**
     * Replaced with a new dialog each time connectivity drops, and dismissed when the connection
     * returns.
     */
    var loadingDialog: NoInternetDialog? = null
    /**
     * Registered in onResume and unregistered in both onPause and onDestroy.
     */
    var receiver = ConnectivityReceiver()


    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the activity is created in the forced light mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)
        // Assigned before initializeAppState because that method reads binding views. binding is
        // lateinit, so reversing the order would throw.
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_splash2
        )
        initializeAppState()
    }

    override fun onResume() {
        super.onResume()
        // CONNECTIVITY_ACTION is a sticky broadcast, so registering delivers the current state at
        // once. The listener is a shared static slot and is taken again on every resume.
        registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        ConnectivityReceiver.listener = this
    }

    override fun onPause() {
        super.onPause()
        try {
            // Because the receiver is unregistered in both onPause and onDestroy, the second call
            // throws for a receiver that is no longer registered. The catch logs that and goes on.
            unregisterReceiver(receiver)
        } catch (e: Exception) {
            Log.d("SPLASh_RECEIVER", e.toString())
        }
        // Cleared only while it still points at this activity, so a listener that another
        // component set in the meantime is left alone.
        if (ConnectivityReceiver.listener === this) {
            ConnectivityReceiver.listener = null
        }
    }

    override fun onDestroy() {
        try {
            unregisterReceiver(receiver)
        } catch (e: Exception) {
            Log.d("SPLASh_RECEIVER", e.toString())
        }
        super.onDestroy()
    }

    /**
     * When offline, it swaps primaryText for secondaryText and opens a new NoInternetDialog. When
     * connected, it undoes that and restarts the launch sequence.
     */
    override fun onConnectivityChanged(isConnected: Boolean) {
        binding.let {
            if (!isConnected) {
                it.primaryText.visibility = View.GONE
                it.secondaryText.visibility = View.VISIBLE
                loadingDialog?.dialog?.dismiss()
                loadingDialog = NoInternetDialog(this, 0)
            } else {
                // Acts only if the offline text is showing, so repeated connected events after a
                // normal start do not restart anything.
                if (it.secondaryText.visibility == View.VISIBLE) {
                    it.secondaryText.visibility = View.GONE
                    it.primaryText.visibility = View.VISIBLE
                    loadingDialog?.dialog?.dismiss()
                    // Rerunning it repeats everything: the prefs reads, the deep-link extras, a
                    // new ConnectivityLiveData observer and the country request.
                    initializeAppState()
                    Handler().postDelayed(y0_2(this@SplashActivity), 2000)
                }
            }
        }
    }

    override fun onRetry() {

    }

    override fun onBackPressed() {

        super.onBackPressed()
        // finishAffinity also finishes the activities below this one in the task that share its
        // affinity.
        finishAffinity()
    }


    /**
     * Makes the country request only when a usable network is detected. The result feeds the
     * config call, FCM token handling, navigation replay and a tracking event.
     */
    fun callCurrentCountryApi() {

        /*CHECK FOR INTERNET CONNECTIVITY*/
        var hasConnection = false
        // With airplane mode on, a ContextToastTask is posted and hasConnection stays false, so no
        // request is made.
        val airplaneMode = Settings.Global.getInt(
            contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0
        ) != 0

        if (airplaneMode) {
            Handler(Looper.getMainLooper()).post(
                ContextToastTask(this, 1)
            )
        } else {
            val connectivityManager =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // From Android Q, only a cellular, Wi-Fi or Ethernet transport counts. Null
            // capabilities, meaning no active network, or any other transport leaves hasConnection
            // false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val capabilities = connectivityManager.getNetworkCapabilities(
                    connectivityManager.activeNetwork
                )
                capabilities?.let {
                    if (it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        hasConnection = true
                    } else if (it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        hasConnection = true
                    } else if (it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        hasConnection = true
                    }
                }
            } else {
                // On older releases the deprecated NetworkInfo is used, and a network that is
                // still connecting already counts as connected.
                @Suppress("DEPRECATION") val activeNetworkInfo =
                    connectivityManager.activeNetworkInfo
                @Suppress("DEPRECATION") if (activeNetworkInfo?.isConnectedOrConnecting == true) {
                    hasConnection = true
                }
            }
        }
        // Without a connection nothing is requested and navigationReady stays false. The reconnect
        // path in onConnectivityChanged starts the sequence again.
        if (hasConnection) {
            // The request runs on the IO dispatcher. State, navigation and UI work switch back to
            // Main through withContext.
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val client = (application as MSVGoApplication).cloudRepository!!
                    countryCodeResponse = client.getCurrentCountry()
                    // A null country response ends here. There is no config call and
                    // navigationReady stays false.
                    countryCodeResponse?.let {
                        withContext(Dispatchers.Main) {
                            // The country code is stored before callConfig2Api because that call
                            // reads AppState2.countryCode for the config request.
                            AppState2.countryCode = it.countryCode.toString()
                            callConfig2Api()
                            // The token is fetched asynchronously, and FcmTokenListener receives
                            // the country info along with it.
                            FirebaseMessaging.getInstance().token.addOnCompleteListener(
                                FcmTokenListener(
                                    this@SplashActivity,
                                    it
                                )
                            )
                            // Set inside the same main-thread block that launched callConfig2Api.
                            // That coroutine cannot resume on Main until this block ends, so
                            // navigation from its result sees the flag already true.
                            navigationReady = true
                            // Example: a "login" screen_name calls openSignIn during
                            // initializeAppState, before the flag is ready. That sets
                            // signInNavigationPending, and SignInActivity opens here. Only the
                            // first set flag in this chain is used.
                            if (boardNavigationPending) {
                                openBoardDetails()
                            } else if (homeNavigationPending) {
                                openHome()
                            } else if (signInNavigationPending) {
                                openSignIn()
                            } else if (welcomeNavigationPending) {
                                openWelcome()
                            }
                            // Lifts all StrictMode thread-policy checks for the main thread from
                            // this point on.
                            val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
                            StrictMode.setThreadPolicy(policy)
                            //MOENGAGE
                            println("***SplashActivity OnCreateCalled")
                            // Only the value "0" is tracked. If userInfo is null, the userId
                            // attribute becomes the text "null", because toString is called on a
                            // null value.
                            if (intent.hasExtra("isMoengage")) {
                                val isMoengage = intent.getStringExtra("isMoengage") ?: ""
                                if (isMoengage == "0") {
                                    val attribute = LinkedHashMap<String, Any>()
                                    attribute["userId"] = AppState2.userInfo?.userId.toString()
                                    AnalyticsTracker.track(
                                        "STICKY_NOTIFICATION_PAY_NOW_CLICKED", attribute
                                    )
                                }
                            }
                            //END MOENGAGE
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        AppHelper.logException(e, this@SplashActivity)
                        // Socket, unknown-host and connect failures are only logged and navigation
                        // waits for a reconnect. Any other exception marks navigation ready and
                        // runs the fallback config path.
                        when (e) {
                            is SocketException, is UnknownHostException, is ConnectException -> {
                            }

                            else -> {
                                navigationReady = true
                                handleConfigResult(false)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs only when AppHelper reports a connection. The config request is keyed by
     * AppState2.countryCode, and every parsed or failed outcome goes to handleConfigResult.
     * Network exceptions are the one case that ends without it.
     */
    fun callConfig2Api() {
        if (AppHelper.isInternetConnected(this)) {
            lifecycleScope.launch(Dispatchers.IO) {

                try {
                    val client = (application as MSVGoApplication).cloudRepository!!

                    val call = client.getConfig(AppState2.countryCode)
                    // execute() is a blocking call, which is why this runs on the IO dispatcher.
                    val response = call?.execute()

                    // If getConfig returns null, nothing further happens and handleConfigResult is
                    // never called.
                    call?.let {
                        withContext(Dispatchers.Main) {
                            "Response code ${response?.code()} Response body ${response?.body()}".toString()
                            // The raw body is parsed as a JSON object. A missing "code" or a
                            // non-object "data" throws, and the catch below turns that into
                            // handleConfigResult(false).
                            val jsonObject = JsonParser.parseString(response?.body().toString()).asJsonObject
                            val code = jsonObject.get("code").asInt
                            val data = jsonObject.get("data").asJsonObject

                            // Both a 200 code and a non-empty data object are required. For
                            // example, {"code":200,"data":{}} takes the failure path.
                            if (code == 200 && data.entrySet().isNotEmpty()) {
                                val gson = Gson()
                                userConfig = gson.fromJson(
                                    data.toString(), AppConfigData::class.java
                                )
                                userConfig?.let { config ->
                                    AppState2.appConfig = config
                                    AppState2.isConfigLoaded = true
                                    handleConfigResult(true)
                                }
                            } else {
                                handleConfigResult(false)
                            }
                        }

                    }

                } catch (e: Exception) {

                    withContext(Dispatchers.Main) {
                        AppHelper.logException(e, this@SplashActivity)
                        when (e) {
                            is SocketException, is UnknownHostException, is ConnectException -> {
                            }

                            else -> handleConfigResult(false)
                        }
                    }
                }

            }
        }
    }

    /**
     * Failure first installs a config with an empty intro list, so later reads of AppState2.appConfig are
     * not null. Routing then goes: a stored refresh token leads to the user-details check, a
     * previous welcome visit leads to sign-in, and otherwise the intro images are preloaded before
     * the callback decides.
     */
    private fun handleConfigResult(success: Boolean) {
        // Only a failed load resets the config. A successful call has already stored appConfig and
        // set isConfigLoaded.
        if (!success) {
            // Fall back to an empty config
            AppState2.appConfig = AppConfigData(introScreens = emptyList())
            AppState2.isConfigLoaded = false
        }
        when {
            // The refresh token comes from the "user" prefs loaded in initializeAppState. An empty
            // string skips the user-details request.
            AppState2.refreshToken.isNotEmpty() -> {
                getUserDetailsFromService()

            }
            // "previouslyStarted" is written by openWelcome into the default prefs. A device that
            // already saw the welcome screen but has no refresh token therefore goes straight to
            // sign-in.
            sharedPreferencesLazy.getBoolean("previouslyStarted", false) -> {
                openSignIn()
            }
            else -> {
                // SplashActivityCallback is passed where preload expects an (Int) -> Unit. It
                // receives the result code that preload reports.
                val callback = SplashActivityCallback(this)
                preload(callback)
            }
        }
    }

    /**
     * Assigned in onCreate. Every method that touches a view depends on that having happened
     * first.
     */
    private lateinit var binding: ConstraintBindingBase

    /**
     * Exchanges the saved refresh token for user details. On 200 it fills AppState2, saves the
     * token and payload, and routes to board details or home. On 403 it signs out and goes to
     * sign-in; any other code shows the server message. Any exception puts the screen into the
     * offline state.
     */
    fun getUserDetailsFromService() {

        if (AppHelper.isInternetConnected(this)) {
            lifecycleScope.launch(Dispatchers.IO) {
                try {

                    val client =
                        (application as MSVGoApplication).cloudRepository!!
                    userDetailsResponse =
                        client.getUserDetails(AppState2.refreshToken, true)

                    // A null response ends here with no navigation and no message.
                    this@SplashActivity.userDetailsResponse?.let {

                        withContext(Dispatchers.Main) {
                            when (userDetailsResponse?.code) {
                                200 -> {

                                    AppState2.appBanners = userDetailsResponse?.banner

                                    val authToken = userDetailsResponse?.authToken
                                    // An absent token is stored as the text "null", because
                                    // toString is called on a nullable value.
                                    AppState2.authToken = authToken.toString()

                                    AppState2.userInfo = userDetailsResponse!!.userPayload

                                    // Each known settings key is copied into a tag on AppState2.userInfo.
                                    // Unknown keys are ignored, and a later duplicate key
                                    // overwrites an earlier one.
                                    if (userDetailsResponse?.userPayload?.userSettings != null) {
                                        val details =
                                            userDetailsResponse!!.userPayload
                                                ?.userSettings
                                        for (item in details!!) {
                                            if (item.key == "country") {
                                                AppState2.userInfo?.tagTwo = item.value
                                            }
                                            if (item.key == "city") {
                                                AppState2.userInfo?.tagOne = item.value
                                            }
                                            if (item.key == "external_id") {
                                                AppState2.userInfo?.tagThree = item.value
                                            }
                                            if (item.key == "restore_id") {
                                                AppState2.userInfo?.tagFour = item.value
                                            }
                                            if (item.key == "display_lang") {
                                                AppState2.userInfo?.tagSeven = item.value
                                            }
                                            if (item.key == "state_id") {
                                                AppState2.userInfo?.tagFive = item.value
                                            }
                                            if (item.key == "state_name") {
                                                AppState2.userInfo?.tagSix = item.value
                                            }
                                            // The value is parsed as a JSON object of string
                                            // pairs. For example, {"a":"b"} yields a map with one
                                            // entry. Malformed JSON throws, and the outer catch
                                            // then shows the offline state.
                                            if (item.key == "active_grades") {

                                                val gson = Gson()
                                                AppState2.userInfo?.let { userInfo ->
                                                    val type: Type =
                                                        object : TypeToken<HashMap<String, String>?>() {}.type
                                                    val activeGrade: HashMap<String, String>? =
                                                        gson.fromJson(item.value, type)
                                                    userInfo.activeGrades = activeGrade
                                                }
                                            }
                                        }
                                    }

                                    try {
                                        val sharedPref = getSharedPreferences("user", 0)
                                        // commit = true writes synchronously before navigation. If
                                        // authToken is null, putString with null removes the key
                                        // instead of storing a value.
                                        sharedPref!!.edit(commit = true) { putString("user_auth_token", authToken) }


                                    } catch (e: java.lang.Exception) {
                                        e.printStackTrace()
                                    }

                                    val gson = Gson()
                                    // The whole payload is serialized back to JSON with Gson and
                                    // kept under "user_payload" in the same "user" prefs.
                                    val json =
                                        gson.toJson(userDetailsResponse!!.userPayload)
                                    try {
                                        val sharedPref = getSharedPreferences("user", 0)
                                        sharedPref!!.edit(commit = true) { putString("user_payload", json) }
                                    } catch (e: java.lang.Exception) {
                                        e.printStackTrace()
                                    }

                                    // These three fields are read from local prefs and decide
                                    // below whether the server payload must also be checked.
                                    userName = AppHelper.getStringPref(
                                        this@SplashActivity, "userName", "userName", ""
                                    ).toString()
                                    boardName = AppHelper.getStringPref(
                                        this@SplashActivity, "boardName", "boardName", ""
                                    ).toString()
                                    gradeName = AppHelper.getStringPref(
                                        this@SplashActivity, "gradeName", "gradeName", ""
                                    ).toString()
                                    val countryName = AppHelper.getStringPref(
                                        this@SplashActivity, "countryName", "countryName", ""
                                    )
                                    val cityName = AppHelper.getStringPref(
                                        this@SplashActivity, "selectedCity", "selectedCity", ""
                                    )
                                    val schoolName = AppHelper.getStringPref(
                                        this@SplashActivity,
                                        "selectedSchool",
                                        "selectedSchool",
                                        ""
                                    )
                                    val countryID = AppHelper.getIntPref(
                                        this@SplashActivity,
                                        "SP_SKIP",
                                        0
                                    )
                                    val stateName = AppHelper.getStringPref(
                                        this@SplashActivity,
                                        "stateName",
                                        "stateName",
                                        ""
                                    )
                                    // Home opens at once only if all three local values are
                                    // non-empty. Otherwise board details opens if the payload's
                                    // board, grade or first name is empty or null, including when
                                    // the payload itself is null. Example: a local gradeName of ""
                                    // with all three payload values set leads to home.
                                    if (boardName.isEmpty() || gradeName.isEmpty() || userName.isEmpty()) {
                                        val userPayload = userDetailsResponse?.userPayload
                                        if (userPayload?.boardName?.isEmpty() == true) {
                                            openBoardDetails()
                                        } else if (userPayload?.gradeName?.isEmpty() == true) {
                                            openBoardDetails()
                                        } else if (userPayload?.firstName?.isEmpty() == true) {
                                            openBoardDetails()
                                        } else if (userPayload?.boardName == null || userPayload.gradeName == null || userPayload.firstName == null) {
                                            openBoardDetails()
                                        } else {
                                            openHome()
                                        }
                                    } else {
                                        openHome()
                                    }
                                }

                                403 -> {
                                    // A 403 clears the saved login and goes to sign-in through the
                                    // same path the "login" deep link uses.
                                    signInWithSavedLogin()
                                }

                                else -> {
                                    // Shows whatever message the server sent. A null message gives
                                    // an empty toast.
                                    Toast.makeText(
                                        this@SplashActivity,
                                        userDetailsResponse?.message,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }

                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        AppHelper.logException(e, this@SplashActivity)
                        // Shown as offline: the next connection starts the launch sequence again.
                        onConnectivityChanged(false)
                    }
                }

            }
        }
    }

    /**
     * Prepares launch state in a fixed order. It reports install or update, records deep-link
     * extras, loads tokens, picks the splash layout, creates the storage folder and then starts
     * the country request. It runs from onCreate and again after connectivity returns.
     */
    private fun initializeAppState() {

        // The window draws behind the system bars. The title view gets its insets from the
        // listener set at the end of this method.
        WindowCompat.setDecorFitsSystemWindows(
            window, false
        )
        var appVersionCode: Int

        // Compared with the stored "app_version_code". A missing value (-1) reports an install and
        // a lower stored value reports an update; either way the value is then overwritten. For
        // example, a stored 250 reports an update, while a stored value equal to version reports
        // nothing.
        val version = 262
        try {
            val sharedPreferences = getSharedPreferences("msv_pref", 0)
            appVersionCode = sharedPreferences!!.getInt("app_version_code", -1)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            appVersionCode = -1
        }
        if (appVersionCode == -1) {
            AnalyticsTracker.track(
                "msvgo Launch Build", linkedMapOf<String, Any>("App Status" to "App Install")
            )
            val moEHelper = MoEHelper.getInstance(this)
            moEHelper.setAppStatus(
                AppStatus.INSTALL
            )

        } else if (version > appVersionCode) {
            AnalyticsTracker.track(
                "msvgo Launch Build", linkedMapOf<String, Any>("App Status" to "App Update")
            )
            val moEHelper = MoEHelper.getInstance(this)
            moEHelper.setAppStatus(
                AppStatus.UPDATE
            )

        }
        try {
            val sharedPreferences = getSharedPreferences("msv_pref", 0)
            // Written with commit so the value is on disk before the rest of the launch continues.
            sharedPreferences!!.edit(commit = true) {
                putInt("app_version_code", version)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // A missing extra becomes "", which skips all deep-link handling. Each branch records its
        // target in AppFlags or AppState. openHome also forwards this intent's data and extras.
        screenName = intent.getStringExtra("screen_name") ?: ""
        if (screenName.isNotEmpty()) {
            // Both live screen names are stored under the same deepLinkPage value.
            if (screenName == "page_msvgo_live" || screenName == "page_msvgo_live_premium") {
                AppFlags.teacherId = intent.getStringExtra("teacher_id") ?: "-1"
                AppFlags.videoId = intent.getStringExtra("video_id") ?: ""
                AppFlags.isVideoLive = intent.getStringExtra("is_video_live") ?: "0"
                AppFlags.teacherName = intent.getStringExtra("teacher_name") ?: ""
                AppFlags.liveGradeId = intent.getStringExtra("grade_id") ?: ""
                AppFlags.liveGradeName = intent.getStringExtra("grade_name") ?: ""
                AppFlags.coupon = intent.getStringExtra("coupon") ?: ""
                AppFlags.deepLinkPage = "page_msvgo_live"
                AppFlags.pendingPurchase = true
                AppFlags.deepLinkPending = true
                AppFlags.deepLinkReceived = true
            } else if (screenName == "open_s2s_page") {
                AppFlags.deepLinkPage = "open_s2s_page"
                AppFlags.deepLinkPending = true
            } else if (screenName == "MATH_GYM") {
                AppFlags.deepLinkPage = screenName ?: ""
                AppFlags.deepLinkPending = true
            } else if (screenName == "S2S_QUESTION_LISTING") {
                AppFlags.questionNo = intent.getStringExtra("question_no") ?: ""
                AppFlags.deepLinkPage = screenName ?: ""
                AppFlags.deepLinkPending = true
            } else if (screenName == "chapter_index") {
                // When "isBook" is absent it defaults to "1", so the book branch is the default.
                // The curriculum branch reuses bookName for the curriculum name.
                val isBook = intent.getStringExtra("isBook") ?: "1"
                AppState.subjectId = intent.getStringExtra("subjectId") ?: ""
                AppState.subjectName = intent.getStringExtra("subject_name") ?: ""
                AppState.gradeId = intent.getStringExtra("GradeId") ?: ""

                if (isBook == "1") {
                    AppState.isBook = true
                    AppState.bookId = intent.getStringExtra("bookId") ?: ""
                    AppState.bookName = intent.getStringExtra("book_name") ?: ""
                } else {
                    AppState.isBook = false
                    AppState.curriculumId = intent.getStringExtra("curriculum_id") ?: ""
                    AppState.bookName = intent.getStringExtra("curriculum_name") ?: ""
                }

                AppFlags.deepLinkPage = screenName ?: ""
                AppFlags.deepLinkPending = true
                AppFlags.deepLinkReceived = true
            } else if (screenName == "login") {
                // navigationReady is still false at this point, so this clears the saved login and
                // only records a pending sign-in. That sign-in is replayed after the country call
                // succeeds.
                signInWithSavedLogin()
            } else if (screenName == "concept_video" || screenName == "textbook_solution" || screenName == "msvgo_quiz" || screenName == "shared_notes_screen") {
                AppFlags.deepLinkReceived = true
                AppFlags.openChapter = true
                AppFlags.boardId = intent.getStringExtra("boardId") ?: ""
                AppFlags.gradeId = intent.getStringExtra("GradeId") ?: ""
                AppFlags.chapterNo = intent.getStringExtra("chapter_no") ?: ""
                AppState.subjectId = intent.getStringExtra("subjectId") ?: ""
                AppState.chapterId = intent.getStringExtra("chapter_id") ?: ""
                AppState.bookId = intent.getStringExtra("bookId") ?: ""
                AppState.curriculumId = intent.getStringExtra("curriculumId") ?: ""

                // The content counts as a book only when a non-empty bookId extra was supplied.
                AppState.isBook = if (AppState.bookId.isNotEmpty()) true else false
                if (screenName == "textbook_solution") {
                    AppFlags.deepLinkPage = "chapter_page_textbook_qna"
                    AppFlags.deepLinkPending = true
                } else if (screenName == "msvgo_quiz") {
                    AppFlags.deepLinkPage = "chapter_page_msvgo_quiz"
                    AppFlags.deepLinkPending = true
                } else if (screenName == "shared_notes_screen") {
                    AppFlags.deepLinkPage = "shared_notes_screen"
                    AppFlags.deepLinkPending = true
                } else if (screenName == "concept_video") {
                    AppFlags.deepLinkPage = "concept_video"
                    AppFlags.deepLinkPending = true
                }
            } else if (screenName == "reward_page") {
                AppFlags.deepLinkPage = "reward_page"
                AppFlags.deepLinkPending = true
            } else if (screenName == "tests_series_page") {
                AppFlags.boardId = intent.getStringExtra("boardId") ?: ""
                AppFlags.gradeId = intent.getStringExtra("GradeId") ?: ""
                AppFlags.testSeriesId = intent.getStringExtra("test_id") ?: ""
                AppFlags.deepLinkPage = "tests_series_page"
                AppFlags.deepLinkPending = true
                AppFlags.deepLinkReceived = true
            } else if (screenName == "ace_page_details") {
                AppFlags.deepLinkPage = "ace_page_details"
                AppFlags.plan = intent.getStringExtra("plan") ?: ""
                AppFlags.userDetailsPage = intent.getStringExtra("userDetailsPage") ?: "0"
                AppFlags.coupon = intent.getStringExtra("coupon") ?: ""
                AppFlags.term = intent.getStringExtra("term") ?: ""
                AppFlags.deepLinkPending = true
                AppFlags.deepLinkReceived = true
            } else {
                AppFlags.plan = intent.getStringExtra("plan") ?: ""
                AppFlags.deepLinkPage = screenName ?: ""
                AppFlags.deepLinkPending = true
                AppFlags.deepLinkReceived = true
            }
        }
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        try {
            // Each token falls back to "" when missing or unreadable. An empty refresh token later
            // routes away from the user-details request.
            var userAuthToken = ""
            try {
                val sharedPreferences = getSharedPreferences("user", 0)
                userAuthToken = sharedPreferences!!.getString("user_auth_token", "") ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
            }

            var userRefreshToken = ""
            try {
                val sharedPreferences = getSharedPreferences("user", 0)
                userRefreshToken = sharedPreferences!!.getString("user_refresh_token", "") ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
            }

            AppState2.authToken = userAuthToken
            AppState2.refreshToken = userRefreshToken
        } catch (e: Exception) {
        }


        // The default is 1. Only a stored 0 switches to the splash background with iconView; any
        // other value shows rootView.
        var userType = 1
        try {
            val sharedPreferences = getSharedPreferences("msv_pref", 0)
            userType = sharedPreferences!!.getInt("user_type", 1)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        if (userType == 0) {
            binding.layoutContainer.background =
                getResources().getDrawable(R.drawable.splash_background)
            binding.iconView.visibility = View.VISIBLE
            binding.rootView.visibility = View.GONE
        } else {
            binding.rootView.visibility = View.VISIBLE
            binding.iconView.visibility = View.GONE
        }
        // Creates a hidden ".msvgolive" folder under the app's external files directory. The base
        // path is kept in AppFlags.storageDir.
        val file_msvgo = getExternalFilesDir("")
        try {
            AppFlags.storageDir = file_msvgo.toString()
            val dir = File("${AppFlags.storageDir}/.msvgolive/")
            if (!dir.exists()) {
                dir.mkdirs()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        findViewById<TextView>(R.id.textVersionName)?.text = StringBuilder().append("Version ")
            .append(getString(R.string.version_name)).toString()
        val connectivityLiveData = ConnectivityLiveData(this)
        // The observer is tied to this activity's lifecycle. Each run of this method adds another
        // one.
        connectivityLiveData.observe(this, ResultObserver(this))
        // Starts the network chain: country, then config, then routing.
        callCurrentCountryApi()

        ViewCompat.setOnApplyWindowInsetsListener(
            binding.titleView, TitleInsetsListener.INSTANCE
        )

    }


    /**
     * Opens home as the root of a new task. The intent carries this activity's data and extras so
     * a deep link travels on. Before navigationReady, it only records a pending request.
     */
    private fun openHome() {

        if (navigationReady) {
            navigationReady = false
            val intent = Intent(
                this@SplashActivity, HomeActivity::class.java
            )
            intent.putExtra("CALL_FROM", "")
            // A link that opened the app goes on to home, which routes it.
            intent.data = this.intent.data
            this.intent.extras?.let { intent.putExtras(it) }
            // FLAG_ACTIVITY_CLEAR_TASK takes effect only together with FLAG_ACTIVITY_NEW_TASK, so
            // both are set and the old task, this activity included, is cleared.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.flags = intent.flags or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            finish()

        } else {
            homeNavigationPending = true
        }

    }

    /**
     * Unlike openHome, it forwards no extras or link data to BoardDetailsActivity.
     */
    private fun openBoardDetails() {
        if (navigationReady) {
            navigationReady = false
            startActivity(Intent(this, BoardDetailsActivity::class.java))
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            finish()
        } else {
            boardNavigationPending = true
        }
    }

    private fun openSignIn() {
        if (navigationReady) {
            navigationReady = false
            startActivity(Intent(this, SignInActivity::class.java))
            finish()
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        } else {
            signInNavigationPending = true
        }
    }

    /**
     * Tracks an install event and marks "previouslyStarted". The next launch without a refresh
     * token therefore goes to sign-in instead of the intro images.
     */
    fun openWelcome() {
        if (navigationReady) {
            navigationReady = false

            AnalyticsTracker.trackEvent("App Installed")
            // Written with apply-style editing, so the write completes in the background after
            // navigation starts.
            sharedPreferencesLazy.edit {
                putBoolean("previouslyStarted", true)
            }
            val intent = Intent(this@SplashActivity, WelcomeActivity::class.java)
            startActivity(intent)
            finish()
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

        } else {
            welcomeNavigationPending = true
        }
    }


    /**
     * Filled from local prefs during the user-details check and compared there against the server
     * payload.
     */
    var boardName: String = ""
    var gradeName: String = ""
    var userName: String = ""

    // Preloads the intro screen images and reports a result code to the callback
    private fun preload(result: ((Int) -> Unit)) {
        // Every image counts once, whether it loads or fails. The callback fires once, when the
        // count reaches the list size. The outcome of the last request to finish picks the code:
        // with three images, an early failure followed by two successes still reports 200. A null
        // or empty list reports 300 at once.
        val introList = AppState2.appConfig?.introScreens
        val count = introList?.size
        var loadedCount = 0

        if (introList.isNullOrEmpty()) {
            result.invoke(300)
            return
        }

        for (imageUrl in introList) {
            // Loading through the application context keeps these requests independent of this
            // activity's lifecycle. DATA caching keeps the original downloaded bytes on disk for
            // later use.
            Glide.with(FacebookSdk.getApplicationContext()).load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
                    ): Boolean {
                        loadedCount++
                        if (loadedCount == count) {
                            result(500)
                        }
                        // Returning false leaves Glide's normal handling of the target in place.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean
                    ): Boolean {
                        loadedCount++
                        if (loadedCount == count) {
                            result(200)
                        }
                        return false
                    }
                }).preload()
        }
    }


    /**
     * Holds the "previouslyStarted" flag, and is created on first use.
     */
    private val sharedPreferencesLazy: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(applicationContext)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }


    /**
     * Signs out of the provider named by the saved "login_type": Facebook for "FB", Google for
     * "GOOGLE", and neither for any other value. It then clears user data and opens sign-in, or
     * records a pending sign-in if navigation is not ready.
     */
    private fun signInWithSavedLogin() {
        var loginType = ""
        try {
            val sharedPreferences = getSharedPreferences("user", 0)
            loginType = sharedPreferences!!.getString("login_type", "") ?: ""
            if (loginType == "") loginType = ""
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        if (loginType == "FB") {
            LoginManager.getInstance().logOut()
        } else if (loginType == "GOOGLE") {
            // The Google client must be built with sign-in options before signOut can be called on
            // it.
            val mGoogleSignInOptions =
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail().build()
            val mGoogleSignInClient = GoogleSignIn.getClient(
                this, mGoogleSignInOptions
            )
            mGoogleSignInClient.signOut()
        }
        // Clears user data before the sign-in navigation, so SignInActivity starts without the
        // previous session.
        AppHelper.clearUserData(this@SplashActivity)
        openSignIn()
    }

}
