/*
 * Runs the screen where the user types a four-digit one-time code sent to the phone number passed
 * in the launching intent. onCreate wires four single-character fields with text watchers, key
 * listeners and focus listeners, starts a five-minute countdown and starts listening for SMS
 * consent broadcasts. The submit button checks airplane mode and the active network, then locks
 * the fields and runs OtpVerifyCoroutine on the IO dispatcher. The resend label clears the fields,
 * cancels the countdown and runs OtpCoroutineTask. An incoming SMS goes through the consent dialog
 * to onActivityResult, which fills the fields and presses submit. The connectivity receiver is
 * registered in onResume and removed in onPause, and it swaps the status labels while the network
 * is down.
 */
package com.rentalio.msvgolive.presentation.activities

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.databinding.DataBindingUtil

import androidx.lifecycle.lifecycleScope

import app.fragments.ContextToastTask

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.firebase.auth.FirebaseAuth

import app.databinding.FormBindingBase

import listeners.ProfileListener

import app.videoplayer.NoInternetDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.analytics.ConnectivityReceiver
import app.analytics.Typefaces

import timer.CountDownListener
import timer.CountDownTimer2

import app.ui.callbacks.BaseActivity
import app.ui.callbacks.EnterOtpTask
import app.ui.callbacks.OtpCoroutineTask
import app.ui.callbacks.OtpEditorActionListener
import app.ui.callbacks.OtpFocusChangeListener
import app.ui.callbacks.OtpVerifyCoroutine

import com.rentalio.msvgolive.R

/**
 * Acts as the click listener for the header title, the submit button and the resend label. It is
 * also the countdown listener and the connectivity listener, so the timer and the receiver call
 * back into this instance.
 */
class EnterOTPActivity :
    BaseActivity(),
    View.OnClickListener,
    CountDownListener,
    ConnectivityReceiver.ConnectivityListener,
    ProfileListener {

    /**
     * Filled in onCreate from the "mobile_no" extra. A missing extra becomes the text "null",
     * because toString is called on a null String?.
     */
    var mobileNo: String = ""

    /**
     * Filled in onCreate from the "country_code" extra, with the same "null" result when the extra
     * is missing.
     */
    var countryCode: String = ""

    /**
     * Last accepted digit of editText1. onOtpDigitChanged strips it out when a second character
     * lands in the field.
     */
    var otp1Value: String = ""

    /**
     * Last accepted digit of editText2, kept the same way as otp1Value.
     */
    var otp2Value: String = ""

    /**
     * Last accepted digit of editText3, kept the same way as otp1Value.
     */
    var otp3Value: String = ""

    /**
     * Last accepted digit of editText4, kept the same way as otp1Value.
     */
    var otp4Value: String = ""

    /**
     * Assigned in onCreate by DataBindingUtil. Every view method here reads it, so none may run
     * before onCreate.
     */
    lateinit var binding: FormBindingBase

    /**
     * Registered in onResume and unregistered in onPause. The extra unregister in onDestroy
     * usually throws because the receiver is already gone, which is why that call is wrapped in a
     * try.
     */
    var connectivityReceiver = ConnectivityReceiver()

    /**
     * Holds at most one dialog. Any earlier dialog is dismissed before a new one replaces it.
     */
    var progressDialog: NoInternetDialog? = null

    var firebaseAuth: FirebaseAuth? = null
    /**
     * Set to true by OtpKeyListener so later DEL presses are ignored while it stays true. Only
     * that listener writes it in this class.
     */
    var deleteHandled: Boolean = false
    /**
     * Created in onCreate. finish() calls cancelCountDown, which reads this field, so finishing
     * before onCreate assigns it would throw UninitializedPropertyAccessException.
     */
    lateinit var countDownTimer: CountDownTimer2

    // Request code for the SMS user consent dialog
    val SMS_CONSENT_REQUEST = 2

    /**
     * Loaded on first use, which is when onCreate sets the header title typeface. The !! throws if
     * Typefaces returns null for the font file.
     */
    val typeface: Typeface by lazy {
        Typefaces.getTypeface(this, "msv_font.ttf")!!
    }

    /**
     * super finishes the activity first. The slide animation is then set for that exit.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(
            R.anim.slide_in_left,
            R.anim.slide_out_right,
        )
    }

    /**
     * Stops the countdown on every way out of the screen that goes through finish, including back
     * presses.
     */
    override fun finish() {
        super.finish()
        cancelCountDown()
    }

    /**
     * Tells the three clickable views apart by identity. value becomes 1 only when the second
     * connectivity check inside a branch finds a usable network.
     */
    override fun onClick(v: View?) {
        var value = 0

        if (v == binding.buttonSubmit) {
            var isInternetConnAvailable = false

            // Airplane mode counts as on when the global setting is nonzero. The default of 0
            // treats a missing setting as off.
            val b =
                Settings.Global.getInt(this.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0

            if (!b) {
                val connManager =
                    this.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                // On API 29 and above, the active network counts as connected if it has a
                // cellular, Wi-Fi or Ethernet transport. Older versions fall back to the
                // NetworkInfo connected-or-connecting flag.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // For 29 api or above
                    val capabilities = connManager.getNetworkCapabilities(connManager.activeNetwork)
                    if (capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_WIFI,
                        ) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                    ) {
                        isInternetConnAvailable = true
                    }
                } else {
                    // For below 29 api
                    val networkInfo = connManager.activeNetworkInfo
                    if (networkInfo != null && networkInfo.isConnectedOrConnecting) {
                        isInternetConnAvailable = true
                    }
                }
            } else {
                val mainHandler = Handler(Looper.getMainLooper())
                // The toast task is posted to the main looper rather than run inline.
                mainHandler.post(ContextToastTask(this, 1))
            }

            if (isInternetConnAvailable) {
                // The digits are frozen so the code cannot change while verification runs.
                // enableOtpFields undoes this on resend.
                binding.editText1.isEnabled = false
                binding.editText2.isEnabled = false
                binding.editText3.isEnabled = false
                binding.editText4.isEnabled = false
                // The airplane and network test is run a second time. Only if it still passes does
                // value become 1 and the request start.
                val b1 = Settings.Global.getInt(
                    this.contentResolver,
                    Settings.Global.AIRPLANE_MODE_ON,
                    0,
                ) != 0

                if (b1) {
                    val mainHandler2 = Handler(Looper.getMainLooper())
                    mainHandler2.post(ContextToastTask(this, 1))
                } else {
                    val connManager =
                        this.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // For 29 api or above
                        val capabilities =
                            connManager.getNetworkCapabilities(connManager.activeNetwork)
                        if (capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(
                                NetworkCapabilities.TRANSPORT_WIFI,
                            ) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                        ) {
                            value = 1
                        }
                    } else {
                        // For below 29 api
                        val networkInfo = connManager.activeNetworkInfo
                        if (networkInfo != null && networkInfo.isConnectedOrConnecting) {
                            value = 1
                        }
                    }
                }

                if (value == 1) {
                    binding.progressBar.visibility = View.VISIBLE
                    // Disabling the button before launching keeps a second tap from starting a
                    // parallel verification.
                    disableVerifyButton()

                    // lifecycleScope cancels the coroutine when the activity is destroyed. The
                    // task receives the activity itself and runs on the IO dispatcher.
                    lifecycleScope.launch(Dispatchers.IO) { OtpVerifyCoroutine(this@EnterOTPActivity).run() }
                }
            } else {
                // if user presses submit Button without Internet Connection available
                resetProgressDialog()
            }
        } else if (v == binding.headerLayout.titleView) {
            // The header title view serves as the back control on this screen, because the back
            // icon is hidden in onCreate.
            onBackPressed()
        } else if (v == binding.textLabel1) {
            // Resend path. It uses the same connectivity test as submit, but it runs
            // OtpCoroutineTask instead of OtpVerifyCoroutine.
            var isInternetConnAvailable = false
            val b2 =
                Settings.Global.getInt(this.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0
            if (!b2) {
                val connManager =
                    this.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // For 29 api or above
                    val capabilities = connManager.getNetworkCapabilities(connManager.activeNetwork)
                    if (capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_WIFI,
                        ) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                    ) {
                        isInternetConnAvailable = true
                    }
                } else {
                    // For below 29 api
                    val networkInfo = connManager.activeNetworkInfo
                    if (networkInfo != null && networkInfo.isConnectedOrConnecting) {
                        isInternetConnAvailable = true
                    }
                }
            } else {
                val mainHandler2 = Handler(Looper.getMainLooper())
                mainHandler2.post(ContextToastTask(this, 1))
            }
            if (isInternetConnAvailable) {
                // The fields are reopened, emptied and refocused, and the countdown is stopped
                // before the new request starts. Nothing here restarts the timer.
                enableOtpFields()
                clearOtpFields()
                cancelCountDown()
                val b3 = Settings.Global.getInt(
                    this.contentResolver,
                    Settings.Global.AIRPLANE_MODE_ON,
                    0,
                ) !=
                    0
                if (b3) {
                    // if Airplane mode is on.
                    val mainHandler3 = Handler(Looper.getMainLooper())
                    mainHandler3.post(ContextToastTask(this, 1))
                } else {
                    val connManager =
                        this.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                        // For 29 api or above
                        val capabilities =
                            connManager.getNetworkCapabilities(connManager.activeNetwork)
                        if (capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(
                                NetworkCapabilities.TRANSPORT_WIFI,
                            ) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                        ) {
                            value = 1
                        }
                    } else {
                        // For below 29 api
                        val networkInfo = connManager.activeNetworkInfo
                        if (networkInfo != null && networkInfo.isConnectedOrConnecting) {
                            value = 1
                        }
                    }
                }

                if (value == 1) {
                    binding.progressBar.visibility = View.VISIBLE
                    // Runs on the IO dispatcher inside lifecycleScope, like the verify task. The
                    // submit button is not disabled on this path.
                    lifecycleScope.launch(Dispatchers.IO) { OtpCoroutineTask(this@EnterOTPActivity).run() }
                }
            } else {
                // if user presses resend OTP Button without Internet Connection available

                resetProgressDialog()
            }
        }
    }

    /**
     * Shared by the two no-connection branches of onClick. It closes any open dialog before
     * creating a new NoInternetDialog, so only one dialog is tracked.
     */
    fun resetProgressDialog() {
        progressDialog?.dialog?.dismiss()
        progressDialog = NoInternetDialog(this, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The receiver is registered with SmsRetriever.SEND_PERMISSION, so only senders holding
        // that permission can deliver SMS_RETRIEVED_ACTION to it. onDestroy unregisters it without
        // a guard.
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        this.registerReceiver(
            this.smsReceiver,
            intentFilter,
            SmsRetriever.SEND_PERMISSION,
            null,
        )
        // Start listening for SMS User Consent broadcasts from any sender
        SmsRetriever.getClient(this /* context */).startSmsUserConsent(null)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val currentapiVersion = Build.VERSION.SDK_INT
        this.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        if (currentapiVersion >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.statusBarColor = Color.WHITE //set status background white
        // Both extras are needed before binding, because they fill the title text further down.
        this.mobileNo = intent.getStringExtra("mobile_no").toString()
        this.countryCode = intent.getStringExtra("country_code").toString()
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.capture_otp_screen,
        )
        // The list order must match the field order, because OtpTextWatcher moves focus by index 0
        // to 3.
        val otpEditTextList = ArrayList<EditText>()
        otpEditTextList.add(binding.editText1)
        otpEditTextList.add(binding.editText2)
        otpEditTextList.add(binding.editText3)
        otpEditTextList.add(binding.editText4)
        binding.editText1.addTextChangedListener(OtpTextWatcher(binding.editText1, otpEditTextList))
        binding.editText2.addTextChangedListener(OtpTextWatcher(binding.editText2, otpEditTextList))
        binding.editText3.addTextChangedListener(OtpTextWatcher(binding.editText3, otpEditTextList))
        binding.editText4.addTextChangedListener(OtpTextWatcher(binding.editText4, otpEditTextList))

        // Move focus back when delete is pressed in an empty field
        binding.editText2.setOnKeyListener(OtpKeyListener(binding.editText2, binding.editText1))
        binding.editText3.setOnKeyListener(OtpKeyListener(binding.editText3, binding.editText2))
        binding.editText4.setOnKeyListener(OtpKeyListener(binding.editText4, binding.editText3))

        disableVerifyButton()
        binding.headerLayout.titleView.setOnClickListener(this)
        binding.buttonSubmit.setOnClickListener(this)
        binding.textLabel1.setOnClickListener(this)

        // 300000 ms is five minutes. setTimerText writes "05:00" at once so the label is filled
        // before the first tick arrives.
        countDownTimer = CountDownTimer2(300000, 1000, this)
        countDownTimer.start()
        setTimerText("05:00")
        // countryCode and mobileNo fill the two placeholders of otp_time_limit_hint, in that
        // order.
        binding.textTitle.text =
            java.lang.String.format(
                this.resources.getString(R.string.otp_time_limit_hint),
                countryCode,
                mobileNo,
            )
        binding.headerLayout.titleView.typeface = typeface
        binding.headerLayout.titleView.text = "K"
        binding.headerLayout.backIconView.visibility = View.GONE
        binding.headerLayout.titleView.visibility = View.VISIBLE
        // Only the last field reacts to the keyboard action key. The focus listeners get indexes 0
        // to 3 matching the field order.
        binding.editText4.setOnEditorActionListener(OtpEditorActionListener(this))
        binding.editText1.onFocusChangeListener = OtpFocusChangeListener(this, 0)
        binding.editText2.onFocusChangeListener = OtpFocusChangeListener(this, 1)
        binding.editText3.onFocusChangeListener = OtpFocusChangeListener(this, 2)
        binding.editText4.onFocusChangeListener = OtpFocusChangeListener(this, 3)
        binding.editText1.requestFocus()
        // Hides the keyboard on entry even though editText1 has just requested focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }

    /**
     * Hide Keyboard
     */
    fun hideKeyboard(v: View) {
        // Passing 0 as flags hides the keyboard unconditionally for the window that holds v.
        val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            v.windowToken,
            0,
        ) // hide the SOFT INPUT from View
    }

    fun enableVerifyButton() {
        // Full opacity together with enabled marks the button as usable. disableVerifyButton sets
        // 0.5 and disabled.
        binding.buttonSubmit.alpha = 1.0f
        binding.buttonSubmit.isEnabled = true
    }

    fun disableVerifyButton() {
        binding.buttonSubmit.alpha = 0.5f
        binding.buttonSubmit.isEnabled = false
    }

    /**
     * Cancels the inner timer and also clears the running flag, so the wrapper's state matches the
     * stopped timer.
     */
    fun cancelCountDown() {
        countDownTimer.timer.cancel()
        countDownTimer.running = false
    }

    /**
     * Each setText("") runs the field's watcher. The stored digit becomes empty and focus steps
     * back, and then focus is forced onto editText1.
     */
    fun clearOtpFields() {
        binding.editText1.setText("")
        binding.editText2.setText("")
        binding.editText3.setText("")
        binding.editText4.setText("")
        binding.editText1.isCursorVisible = true
        binding.editText1.requestFocus()
        binding.editText1.isFocusable = true
    }

    /**
     * Only the label changes at zero. The fields and the submit button stay as they are.
     */
    override fun onTimerFinish() {
        setTimerText("00:00")
    }

    /**
     * Minutes and seconds, each padded to two digits. Example: 299000 ms is shown as "04:59".
     */
    override fun onTimerTick(millisUntilFinished: Long) {
        // Integer division drops the remainder. For example, 59999 ms gives 59 seconds and shows
        // "00:59".
        val seconds = millisUntilFinished / 1000
        setTimerText(String.format(java.util.Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60))
    }

    fun setTimerText(time: String) {
        binding.textLabel2.text = time
    }

    /**
     * One watcher is attached per field. view identifies which field fired, and arrayList supplies
     * the focus targets for moving forward and back.
     */
    inner class OtpTextWatcher(private val view: View, private val arrayList: ArrayList<EditText>) : TextWatcher {

        override fun beforeTextChanged(p0: CharSequence, i: Int, i1: Int, i2: Int) {}

        /**
         * The digit is normalised first. After that, submit is enabled only when each of the four
         * fields holds exactly one character.
         */
        override fun onTextChanged(p0: CharSequence, i: Int, i1: Int, i2: Int) {
            // Text Changed Checks
            when (view) {
                binding.editText1 -> {
                    onOtpDigitChanged(p0, binding.editText1)
                }
                binding.editText2 -> {
                    onOtpDigitChanged(p0, binding.editText2)
                }
                binding.editText3 -> {
                    onOtpDigitChanged(p0, binding.editText3)
                }
                binding.editText4 -> {
                    onOtpDigitChanged(p0, binding.editText4)
                }
            }
            if (binding.editText1.text?.length == 1 &&
                binding.editText2.text?.length == 1 &&
                binding.editText3.text?.length == 1 &&
                binding.editText4.text?.length == 1
            ) {
                enableVerifyButton()
            } else {
                disableVerifyButton()
            }
        }

        /**
         * One character moves focus forward and an empty field moves it back. editText1 never
         * steps back and editText4 never steps forward.
         */
        override fun afterTextChanged(editable: Editable) {
            val s = editable.toString()

            // Jump to next field to enter digit
            if (view === binding.editText1) {
                if (s.length == 1) arrayList[1].requestFocus()
            } else if (view === binding.editText2) {
                if (s.length == 1) {
                    arrayList[2].requestFocus()
                } else if (s.isEmpty()) {
                    arrayList[0].requestFocus()
                }
            } else if (view === binding.editText3) {
                if (s.length == 1) {
                    arrayList[3].requestFocus()
                } else if (s.isEmpty()) {
                    arrayList[1].requestFocus()
                }
                // Clear value (if back pressed, and no value hence shift back)
            } else if (view === binding.editText4) {
                if (s.isEmpty()) {
                    arrayList[2].requestFocus()
                }
            }
        }
    }

    /**
     * smsReceiver was registered in onCreate, so it is removed unguarded. The connectivity
     * receiver is normally already gone after onPause, so its exception is caught and logged.
     */
    override fun onDestroy() {
        // Unregister the receivers
        this.unregisterReceiver(smsReceiver)
        try {
            this.unregisterReceiver(connectivityReceiver)
        } catch (e: Exception) {
            Log.d("SignIn_RECEIVER", e.toString())
        }
        // The shared listener is cleared only while it still points at this activity, so a
        // listener set by another instance is left in place.
        if (ConnectivityReceiver.Companion.listener === this) {
            ConnectivityReceiver.Companion.listener = null
        }
        super.onDestroy()
    }

    /**
     * When the link is lost, the labels swap and the no-internet dialog appears. Recovery acts
     * only if textLabel4 is showing, which only happens after a loss.
     */
    override fun onConnectivityChanged(isConnected: Boolean) {
        if (!isConnected) {
            binding.textLabel3.visibility = View.GONE
            binding.textLabel4.visibility = View.VISIBLE
            progressDialog?.dialog?.dismiss()
            progressDialog = NoInternetDialog(this, 0)
        } else {
            if (binding.textLabel4.visibility == View.VISIBLE) {
                binding.textLabel4.visibility = View.GONE
                binding.textLabel3.visibility = View.VISIBLE
                progressDialog?.dialog?.dismiss()
                // Handler() without a looper binds to the calling thread's looper. EnterOtpTask
                // runs 2000 ms later.
                Handler().postDelayed(EnterOtpTask(this, 0), 2000)
            }
        }
    }

    /**
     * Pairs with onPause. The static listener is pointed at this activity each time it resumes.
     */
    override fun onResume() {
        super.onResume()
        registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        ConnectivityReceiver.Companion.listener = this
    }

    override fun onPause() {
        try {
            unregisterReceiver(connectivityReceiver)
        } catch (e: Exception) {
            Log.d("SignIn_RECEIVER", e.toString())
        }
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Reacts only to SMS_RETRIEVED_ACTION. The !! operators throw if the extras or the status are
     * absent, and status codes other than SUCCESS are ignored.
     */
    val smsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                val smsRetrieverStatus = extras!![SmsRetriever.EXTRA_STATUS] as Status?
                when (smsRetrieverStatus!!.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // Get consent intent
                        val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        // The request code routes the consent dialog's result to onActivityResult.
                        try {
                            // Start activity to show consent dialog to user
                            startActivityForResult(consentIntent, SMS_CONSENT_REQUEST)
                        } catch (e: ActivityNotFoundException) {
                            // No activity can show the consent dialog; ignore
                        }
                    }
                }
            }
        }
    }

    /**
     * ProfileListener callback with no action on this screen.
     */
    override fun onRetry() {}

    // Extract the one-time code from the SMS message
    private fun getOneTimePasscode(message: String?): String? {
        // Takes the first four characters when they parse as an integer. If they don't, it tries
        // characters 30 to 33, and if those don't parse either it still returns the first four.
        // For example, "4821 is your code" gives "4821".
        var code: String? = message?.substring(0, 4)
        if (message != null) {
            try {
                message.substring(0, 4).toInt()
            } catch (error: Exception) {
                try {
                    val fallbackCode = message.substring(30, 34)
                    fallbackCode.toInt()
                    code = fallbackCode
                } catch (ex: Exception) {
                    // No numeric code at the fallback position either
                }
            }
        }
        return code
    }

    /**
     * Each setText goes through the field's watcher, which moves focus and enables submit once the
     * fourth digit lands. The button is then pressed only if it became enabled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SMS_CONSENT_REQUEST) {
            if (resultCode == RESULT_OK && data != null) {
                // Get SMS message content
                val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                // Extract one-time code from the message, fill the fields and submit it
                val oneTimeCode = getOneTimePasscode(message)
                try {
                    binding.editText1.setText(oneTimeCode?.get(0)?.toString())
                    binding.editText2.setText(oneTimeCode?.get(1)?.toString())
                    binding.editText3.setText(oneTimeCode?.get(2)?.toString())
                    binding.editText4.setText(oneTimeCode?.get(3)?.toString())
                } catch (e: Exception) {
                    // Code shorter than four digits; leave the remaining fields as they are
                }
                if (binding.buttonSubmit.isEnabled) binding.buttonSubmit.callOnClick()
            }
        }
    }

    /**
     * When a field ends up holding two characters, the first occurrence of the previous digit is
     * removed and the rest is kept. For example, with "3" stored, typing 7 gives "37", which
     * becomes "7". The setText call then re-enters with a single character and stores it.
     */
    private fun onOtpDigitChanged(s: CharSequence, text: EditText) {
        when (text) {
            binding.editText1 -> {
                if (s.toString().length > 1) {
                    otp1Value = s.toString().replaceFirst(otp1Value, "")
                    text.setText(otp1Value)
                } else otp1Value = s.toString()
            }
            binding.editText2 -> {
                if (s.toString().length > 1) {
                    otp2Value = s.toString().replaceFirst(otp2Value, "")
                    text.setText(otp2Value)
                } else otp2Value = s.toString()
            }
            binding.editText3 -> {
                if (s.toString().length > 1) {
                    otp3Value = s.toString().replaceFirst(otp3Value, "")
                    text.setText(otp3Value)
                } else otp3Value = s.toString()
            }
            binding.editText4 -> {
                if (s.toString().length > 1) {
                    otp4Value = s.toString().replaceFirst(otp4Value, "")
                    text.setText(otp4Value)
                } else otp4Value = s.toString()
            }
        }
    }

    /**
     * nextView is the field before currentView. The listener returns false, so the key event still
     * goes on to the field's normal handling.
     */
    inner class OtpKeyListener(private val currentView: EditText, private val nextView: EditText?) : View.OnKeyListener {
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
            // Applies only to DEL while the flag is unset, and only when a field other than
            // editText1 is already empty. It then moves focus back and posts EnterOtpTask after
            // 700 ms.
            if (keyCode == KeyEvent.KEYCODE_DEL && !deleteHandled) {
                if (currentView.id != binding.editText1.id && currentView.text.isEmpty()) {
                    deleteHandled = true
                    nextView?.requestFocus()
                    Handler(Looper.getMainLooper()).postDelayed(EnterOtpTask(this@EnterOTPActivity, 1), 700)
                }
            }
            return false
        }
    }

    /**
     * Undoes the lock applied by the submit path. The resend path calls it before clearing the
     * fields.
     */
    fun enableOtpFields() {
        binding.editText1.isEnabled = true
        binding.editText2.isEnabled = true
        binding.editText3.isEnabled = true
        binding.editText4.isEnabled = true
    }

    /**
     * Hides the spinner that both the submit and resend paths show before launching their tasks.
     */
    fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
