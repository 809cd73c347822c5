/*
 * Runs the login dialog: the user enters or picks a phone number, gets a one-time code by SMS and
 * types it into four single-digit fields, or signs in with the Google or Facebook buttons. Sending
 * a code registers smsReceiver. Its consent intent comes back through onActivityResult and fills
 * the four fields, which auto-click verify once each holds a digit. The phone, OTP and social
 * panels are swapped by visibility, and back walks from the OTP panel to the phone panel before it
 * closes the dialog. A successful response reaches handleLoginResponse, which writes the session
 * to AppState2 and preferences and hands navigation to the activity-scoped
 * ActivitySharedViewModel; the extensions at the end map binding, repository and model fields to
 * the names used here.
 */
package ci

import app.feedback.CancelListener
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.Status
import com.google.gson.Gson
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.application.MSVGoApplication
import com.rentalio.msvgolive.presentation.activities.HomeActivity
import app.databinding.LoginFormBinding
import listeners.FacebookEventListener
import listeners.GoogleSignInEventListener
import app.viewmodel.ActivitySharedViewModel
import app.viewmodel.DeviceRegistrationViewModel
import app.viewmodel.HashMapTypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.analytics.AnalyticsTracker
import app.analytics.DebouncedClickListener
import app.prefs.AnalyticsConstants
import app.prefs.AppHelper
import app.prefs.AppState2
import app.model.CountryNode
import app.model.LoginResponse
import app.model.UserProfile
import app.model.UserUpdateRequest
import java.util.Locale
import android.widget.TextView
import app.cloud.CloudRepository
import app.fragments.ActionClickListener as LoginViewClickListener
import app.fragments.ContextToastTask as ToastRunnable
import app.fragments.DismissObserver as LoginResponseObserver
import app.fragments.EditorDoneListener as OtpEditorActionListener
import app.fragments.FocusChangeListener as LoginFocusChangeListener
import app.fragments.GoogleRegisterPrefs
import app.fragments.GoogleRegisterStore
import app.fragments.LoginClickListener
import app.fragments.LoginSuccessPrefs
import app.fragments.LoginSuccessStore
import app.fragments.ResultCallbackAdapter
import app.fragments.SearchResetAction
import app.fragments.VisibilityTask as LoginDelayedAction
import app.model.AppConfigData
import app.model.UserInfo
import app.videoplayer.CountryPickerPopup
import com.facebook.Profile
import com.google.android.gms.auth.api.Auth
import org.json.JSONObject

/**
 * Dialog Fragment to display different login options.
 */
class LoginDialogFragment : DialogFragment(), FacebookEventListener,
    GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener,
    GoogleSignInEventListener {

    /**
     * Set by OtpKeyListener the first time delete is pressed in an empty OTP field; while it is
     * true, further deletes are not turned into focus jumps.
     */
    var isBackspaceHandled = false
    /**
     * Assigned in onCreateView; every view access below, including the Dialog's back handler,
     * assumes it has been inflated.
     */
    lateinit var binding: LoginFormBinding
    /**
     * Assigned only after the country list loads on a background coroutine, so showCountryPopup
     * checks isInitialized before using it.
     */
    lateinit var countryPopup: PopupWindow

    /**
     * Scoped to this fragment; the lazy delegate creates it on first access, and
     * handleLoginResponse takes the context for saving preferences from it.
     */
    @get:JvmName("loginViewModelDelegate")
    private val loginViewModel by viewModels<DeviceRegistrationViewModel>()
    /**
     * Scoped to the host activity, so values posted here, such as closeLoginPopup and the
     * navigation events, outlive this dialog.
     */
    @get:JvmName("boardViewModelDelegate")
    private val boardViewModel by activityViewModels<ActivitySharedViewModel>()

    /**
     * Request code passed with the Google sign-in intent and matched in onActivityResult.
     */
    val googleSignInRequestCode = 1
    /**
     * Replaced as a whole when getCountries returns a list; stays empty if the load fails or the
     * device is offline.
     */
    var countries = arrayListOf<CountryNode>()
    /**
     * Set by setCountry, which uppercases it; null when the given code is null.
     */
    var countryIso: String? = ""
    /**
     * Set by setCountry and overwritten by handlePickedPhoneNumber with the code parsed from the
     * picked number.
     */
    var dialCode: String? = ""
    /**
     * Request code for the SMS user-consent intent that smsReceiver starts; its result is matched
     * in onActivityResult.
     */
    val smsConsentRequestCode = 2

    /**
     * Last digit accepted in each OTP field. updateOtpDigit keeps these so a second keystroke into
     * a filled field can drop the old digit.
     */
    private var mOtp4: String = ""
    private var mOtp3: String = ""
    private var mOtp2: String = ""
    private var mOtp1: String = ""
    /**
     * Number the last code was requested for, set by callSendOTPService and
     * handlePickedPhoneNumber.
     */
    var phoneNumber = ""
    /**
     * Kept so onResume can remove the previous watcher before adding a new one; without that, each
     * resume would stack another watcher on the phone field.
     */
    private var phoneTextWatcher: TextWatcher? = null
    /**
     * Credentials client connected in onViewCreated and released in onDestroyView.
     */
    private var googleApiClient: GoogleApiClient? = null

    /**
     * Registered by callSendOTPService and unregistered on back, on send failure and in onDestroy;
     * it acts only on the SMS Retriever broadcast.
     */
    private val smsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED" == intent.action) {
                val extras = intent.extras
                // The status extra tells whether a consent intent is present; any status other
                // than SUCCESS, such as a timeout, is ignored.
                val smsRetrieverStatus =
                    extras?.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS") as Status
                if (smsRetrieverStatus.statusCode == CommonStatusCodes.SUCCESS) {
                    val consentIntent =
                        extras!!.getParcelable<Intent>("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT")
                    try {
                        // Shows the system consent screen for the matched SMS; the text comes back
                        // in onActivityResult under smsConsentRequestCode. A missing handling
                        // activity is swallowed, and the user types the code instead.
                        startActivityForResult(consentIntent, smsConsentRequestCode)
                    } catch (e: ActivityNotFoundException) {
                    }
                }
            }
        }
    }

    /**
     * Both constants hold 0; DEFAULT_INDEX reads initialValue, so changing one changes both.
     */
    companion object {
        @JvmField
        val initialValue = 0

        // The helpers of the dialog read the same value under this name.
        @JvmField
        val DEFAULT_INDEX = initialValue
    }

    /**
     * Makes back act per panel. On the phone panel it tells the activity to close the popup and
     * dismisses. On the OTP panel it stops listening for SMS and restores the phone panel with
     * cleared, disabled OTP entry.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                if (binding.constraintLoginUser.isVisible) {
                    getBoardViewModel().closeLoginPopup.postValue(true)
                    dismiss()
                } else {
                    unregisterReceiver()
                    // Return from the OTP panel to the phone number panel.
                    try {
                        binding.textLoginTitle.visibility = View.VISIBLE
                        binding.constraintLoginUser.visibility = View.VISIBLE
                        binding.constraintOtp.visibility = View.GONE
                        binding.layoutSocialLogin.visibility = View.VISIBLE
                        // Clearing runs the OTP watchers, so the stored digits reset to empty as
                        // well.
                        clearOtpFields()
                        disableSubmitButton()
                        // Focus listeners are reattached for both panels, so the restored phone
                        // panel and any later OTP entry behave as on first open.
                        setPhoneFocusListener()
                        setOTPFocusListeners()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the DialogFragment places the returned root in the dialog.
        binding = DataBindingUtil.inflate(inflater, R.layout.login_dialog_fragment, container, false)
        isCancelable = true
        return binding.root
    }

    override fun onDestroy() {
        // Unregisters the SMS receiver in case a code request is still pending; if it is not
        // registered, only a caught exception is printed.
        unregisterReceiver()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Detaches this fragment's callbacks before disconnecting, so the client keeps no
        // reference to a destroyed view.
        googleApiClient?.unregisterConnectionCallbacks(this)
        googleApiClient?.unregisterConnectionFailedListener(this)
        googleApiClient?.disconnect()
        googleApiClient = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        phoneTextWatcher?.let { binding.editTextPhone.removeTextChangedListener(it) }
        val watcher = PhoneTextWatcher(this)
        phoneTextWatcher = watcher
        binding.editTextPhone.addTextChangedListener(
            watcher
        )
    }

    override fun onStart() {
        super.onStart()
        // The window size is set on each start so the dialog spans the full width while its height
        // follows the content.
        val dialog = dialog
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets portrait on the host activity itself, not only on the dialog.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Verify starts disabled; the OTP watchers enable it once four digits are in.
        disableSubmitButton()
        binding.layoutVerifyOtp.isEnabled = false

        // Starts SMS user consent with a null sender, so a code message from any sender can reach
        // smsReceiver.
        SmsRetriever.getClient(requireActivity()).startSmsUserConsent(null)
        // Observes the login result for as long as this fragment's lifecycle is active.
        getLoginViewModel().loginResponse.observe(this, LoginResponseObserver(this))
        binding.facebookLogin.facebookEventListener = this
        binding.googleSignIn.googleSignInEventListener = this
        // Only the send and change-number buttons are wrapped in DebouncedClickListener; the
        // clicks set below are not.
        binding.layoutSendOtp.setOnClickListener(DebouncedClickListener(LoginClickListener(this)))
        binding.layoutChangeNumber.setOnClickListener(DebouncedClickListener(SearchResetAction(this)))

        // One ActionClickListener per view, told apart by the kind number 0 to 4.
        binding.textCountryFlag.setOnClickListener(LoginViewClickListener(this, 0))
        binding.imageClose.setOnClickListener(LoginViewClickListener(this, 1))
        binding.layoutVerifyOtp.setOnClickListener(LoginViewClickListener(this, 2))
        binding.textEditNumber.setOnClickListener(LoginViewClickListener(this, 3))
        binding.textResendOtp.setOnClickListener(LoginViewClickListener(this, 4))

        disableSubmitLayout()
        setPhoneFocusListener()

        // The Credentials API client is connected here; its connection callbacks are empty, so
        // nothing waits on it.
        val mGoogleApiClient: GoogleApiClient = GoogleApiClient.Builder(requireActivity())
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .addApi(Auth.CREDENTIALS_API)
            .build()
        mGoogleApiClient.connect()
        googleApiClient = mGoogleApiClient
        // The country list loads only when a network is present; otherwise countries stays empty
        // and the picker never opens.
        if (isNetworkAvailable(requireContext())) {
            // Loads the countries offered in the country picker.
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val repository =
                        MSVGoApplication.getCloudRepository(activity?.application as MSVGoApplication)
                    val countryList = repository?.getCountries()
                    if (countryList != null) {
                        countries = ArrayList(countryList)
                        // The picker that showCountryPopup opens is built from the loaded list.
                        withContext(Dispatchers.Main) {
                            // Built on the main thread because it creates views; until this runs,
                            // taps on the flag do nothing.
                            countryPopup = CountryPickerPopup(requireActivity(), ResultCallbackAdapter(this@LoginDialogFragment), countries)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Focus listeners for auto setup of OTP fields.
        setOTPFocusListeners()
        // Only the fourth field handles editor actions.
        binding.otp4.setOnEditorActionListener(OtpEditorActionListener(this))

        // The order otp1 to otp4 matters: OtpTextWatcher moves focus by index into this list.
        val otpFields = ArrayList<EditText>()
        otpFields.add(binding.otp1)
        otpFields.add(binding.otp2)
        otpFields.add(binding.otp3)
        otpFields.add(binding.otp4)
        binding.otp1.addTextChangedListener(
            OtpTextWatcher(
                binding.otp1,
                otpFields
            )
        )
        binding.otp2.addTextChangedListener(
            OtpTextWatcher(
                binding.otp2,
                otpFields
            )
        )
        binding.otp3.addTextChangedListener(
            OtpTextWatcher(
                binding.otp3,
                otpFields
            )
        )
        binding.otp4.addTextChangedListener(
            OtpTextWatcher(
                binding.otp4,
                otpFields
            )
        )

        // OTP field delete click listener.
        binding.otp2.setOnKeyListener(
            OtpKeyListener(
                binding.otp2,
                binding.otp1
            )
        )
        // Each key listener pairs a field with the one before it so delete in an empty field steps
        // back; otp1 gets none, as it has no previous field.
        binding.otp3.setOnKeyListener(
            OtpKeyListener(
                binding.otp3,
                binding.otp2
            )
        )
        binding.otp4.setOnKeyListener(
            OtpKeyListener(
                binding.otp4,
                binding.otp3
            )
        )

        // Shows the configured default country without force, so the phone field is cleared only
        // if it already holds text.
        setCountry(
            AppState2.appConfig?.defaultCountry?.isoCode,
            AppState2.appConfig?.defaultCountry?.dialCode,
            false
        )

        // Cancel back in login dialog
        dialog?.setOnCancelListener(CancelListener(this@LoginDialogFragment))

        // With OTP login on, the phone hint row is hidden when the config turns mobile login off.
        // Otherwise it is shown, after the device's phone number picker is launched when the
        // config asks for it.
        if (AppState2.isOtpLoginEnabled) {
            val appConfig = AppState2.appConfig
            if (appConfig != null && !appConfig.isUserEnrollment()) {
                binding.layoutPhoneHint!!.visibility = View.GONE
            } else {
                try {
                    val authenticationType = AppState2.appConfig?.authenticationType
                    // A null type makes the !! throw, which the outer catch absorbs, so the hint
                    // row is still shown without a picker.
                    if (authenticationType!! == 1) {
                        try {
                            // Let the user pick the phone number stored on the device.
                            val hintRequest = HintRequest.Builder()
                                .setPhoneNumberIdentifierSupported(true)
                                .build()

                            val intent = Credentials.getClient(requireActivity()).getHintPickerIntent(hintRequest)

                            // Started on the activity, not the fragment, so request 1038 returns
                            // to the activity's onActivityResult rather than the one here.
                            requireActivity().startIntentSenderForResult(
                                intent.intentSender,
                                1038, null, 0, 0, 0
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                binding.layoutPhoneHint!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Checks the connection; in airplane mode a message is shown instead.
     */
    private fun isNetworkAvailable(context: Context): Boolean {
        // Airplane mode returns false at once and posts a toast of kind 1 to the main looper.
        if (Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
            Handler(Looper.getMainLooper()).post(ToastRunnable(context, 1))
            return false
        }
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 29 the active network must offer cellular, Wi-Fi or Ethernet transport, and any
        // other transport counts as offline. Older versions accept any connected or connecting
        // network.
        return if (Build.VERSION.SDK_INT >= 29) {
            val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
            networkCapabilities != null &&
                    (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        } else {
            val activeNetworkInfo = manager.activeNetworkInfo
            activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
        }
    }

    /**
     * Handles the login response: stores the session and moves on to the next screen.
     */
    fun handleLoginResponse(response: LoginResponse?) {
        // Only a non-null response with code 200 counts as success. Anything else restores the
        // submit text, logs a failure and toasts the server message.
        if (response != null && response.code == 200) {
            logLoginEvent("Logged In Completed")
            AppState2.authToken = response.accessToken
            AppState2.refreshToken = response.refreshToken
            AppState2.banner = response.banner
            AppState2.userInfo = response.userInfo
            val payload = response.userInfo
            if (payload != null) {
                val attributes = payload.attributes
                if (attributes != null) {
                    // Every attribute is checked against every key, so a repeated key ends with
                    // its last value. Keys land in UserInfo slots through the extensions below,
                    // for example country in tagTwo and city in tagOne.
                    for (index in 0 until attributes.size) {
                        if (attributes[index].key.equals("country")) {
                            AppState2.userInfo?.country = attributes[index].value
                        }
                        if (attributes[index].key.equals("city")) {
                            AppState2.userInfo?.tagOne = attributes[index].value
                        }
                        if (attributes[index].key == "external_id") {
                            AppState2.userInfo?.externalId = attributes[index].value
                        }
                        if (attributes[index].key == "restore_id") {
                            AppState2.userInfo?.restoreId = attributes[index].value
                        }
                        if (attributes[index].key.equals("display_lang")) {
                            AppState2.userInfo?.displayLang = attributes[index].value
                        }
                        if (attributes[index].key == "state_id") {
                            AppState2.userInfo?.stateId = attributes[index].value
                        }
                        if (attributes[index].key == "state_name") {
                            AppState2.userInfo?.stateName = attributes[index].value
                        }
                        // active_grades holds a JSON object whose values are parsed as strings
                        // into a map.
                        if (attributes[index].key == "active_grades") {
                            val gson = Gson()
                            AppState2.userInfo?.activeGrades =
                                gson.fromJson<HashMap<String, String>>(
                                    attributes[index].value,
                                    HashMapTypeToken().type
                                )
                        }
                    }
                }
            }
            val deviceViewModel = getLoginViewModel()
            // Both tokens and the serialized user are written to the "user" preference file under
            // fixed keys.
            AppHelper.saveToPreferences(deviceViewModel.context, "user", "user_auth_token", response.accessToken)
            AppHelper.saveToPreferences(deviceViewModel.context, "user", "user_refresh_token", response.refreshToken)
            val userPayload = Gson().toJson(response.userInfo)
            AppHelper.saveToPreferences(deviceViewModel.context, "user", "user_payload", userPayload)
            AnalyticsTracker.setUserId(AppState2.userInfo!!.userId)
            // The dialog is dismissed before navigation starts; the navigation below runs on the
            // activity-scoped view model, not on this fragment.
            dismiss()

            val sharedViewModel = getBoardViewModel()
            // Both sides are compared as strings, so a null board or grade compares as "null".
            // Example: a user board whose string form is "4" matches a selected "4", but board 7
            // against "4" counts as a change.
            val boardChanged =
                sharedViewModel.selectedBoardId != AppState2.userInfo?.board.toString() ||
                        sharedViewModel.selectedGradeId != AppState2.userInfo?.grade.toString()
            // A changed board or grade, with some field already filled, sets code 930 and reloads
            // home content; otherwise code 920 is set and the language step or the navigation
            // event follows.
            if (boardChanged && sharedViewModel.isAnyFieldNotEmpty()) {
                HomeActivity.boardId = AppState2.userInfo?.board.toString()
                HomeActivity.gradeId = AppState2.userInfo?.grade.toString()
                sharedViewModel.navigationCode = 930
                // When offline, code 930 is set but no loading or fetch starts.
                if (isNetworkAvailable(sharedViewModel.context)) {
                    sharedViewModel.showLoading.postValue(true)
                    // A null or empty languageCode leaves language as the empty string.
                    var language = ""
                    val languageCode = AppState2.userInfo?.languageCode
                    if (languageCode != null && languageCode.length > 0) {
                        language = languageCode
                    }
                    // The fetch runs in the view model's scope, so it is not cancelled when this
                    // dismissed dialog is destroyed.
                    sharedViewModel.viewModelScope.launch(Dispatchers.IO) {
                        sharedViewModel.fetchHomeContent(language)
                    }
                }
            } else {
                sharedViewModel.navigationCode = 920
                // With a language already chosen, updateSelectedLanguage runs instead of posting
                // the navigation event directly.
                if (sharedViewModel.hasSelectedLanguage()) {
                    sharedViewModel.updateSelectedLanguage()
                } else {
                    sharedViewModel.navigationEvent.postValue(sharedViewModel.navigationCode)
                }
            }
        } else {
            showLoader(false)
            logLoginEvent("Logged In Failed")
            Toast.makeText(context, response?.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Focus listener of the phone number field.
     */
    fun setPhoneFocusListener() {
        // Kind 0 marks the phone field; the OTP fields use kinds 1 to 4.
        binding.editTextPhone.onFocusChangeListener = LoginFocusChangeListener(this, 0)
    }

    /**
     * Focus listeners for auto setup of OTP fields.
     */
    fun setOTPFocusListeners() {
        binding.otp1.onFocusChangeListener = LoginFocusChangeListener(this, 1)
        binding.otp2.onFocusChangeListener = LoginFocusChangeListener(this, 2)
        binding.otp3.onFocusChangeListener = LoginFocusChangeListener(this, 3)
        binding.otp4.onFocusChangeListener = LoginFocusChangeListener(this, 4)
    }

    /**
     * A LoginViewModel
     */
    fun getLoginViewModel(): DeviceRegistrationViewModel {
        return this.loginViewModel
    }

    /**
     * A BoardViewModel
     */
    fun getBoardViewModel(): ActivitySharedViewModel {
        return this.boardViewModel
    }

    /**
     * Any view in the dialog works, since only its window token is used.
     */
    fun hideKeyboard(view: View) {
        (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * cN is uppercased into countryIso and, when it is exactly two letters, turned into a flag
     * emoji; otherwise the raw cN is shown as the flag text.
     */
    fun setCountry(cN: String?, cNum: String?, isForce: Boolean) {
        countryIso = cN?.uppercase()
        dialCode = cNum
        var flag_of_country = cN
        if (cN != null && cN.length == 2) {
            // Two regional indicator symbols form the flag emoji.
            val firstIndex = cN.uppercase().codePointAt(0) - 'A'.code + 0x1F1E6
            val secondIndex = cN.uppercase().codePointAt(1) - 'A'.code + 0x1F1E6
            if (cN[0].isLetter() && cN[1].isLetter()) {
                val flag = String(Character.toChars(firstIndex)) + String(
                    Character.toChars(
                        secondIndex
                    )
                )
                flag_of_country = flag
            }
        }
        binding.textCountryFlag.text = flag_of_country
        binding.textDialCode.text = "+$cNum"
        // isForce clears even an empty field, which still runs the phone watcher; without it the
        // field is cleared only when it holds text.
        if (binding.editTextPhone.text.isNotEmpty() || isForce) {
            binding.editTextPhone.setText("")
        }
    }

    /**
     * Display global country selection view in pop.
     */
    fun showCountryPopup(v: View) {
        // Does nothing until the country list has loaded and built the popup.
        if (this::countryPopup.isInitialized) {
            countryPopup.height = ViewGroup.LayoutParams.WRAP_CONTENT
            countryPopup.width = ViewGroup.LayoutParams.WRAP_CONTENT
            countryPopup.isOutsideTouchable = true
            countryPopup.isFocusable = false
            // The 15 offset is in pixels and drops the popup below the anchor; it is not
            // focusable, so keyboard focus stays with the dialog.
            countryPopup.showAsDropDown(v, 0, 15, Gravity.START)
            countryPopup.setOnDismissListener { }
        }
    }

    /**
     * Display loader or clear the loader based on the given input.
     */
    fun showLoader(showLoader: Boolean) {
        // true hides the submit text behind the spinner; false restores it.
        if (showLoader)
            try {
                binding.textSubmit.visibility = View.GONE
                binding.progressLoader.visibility = View.VISIBLE
            } catch (e: Exception) {
                e.printStackTrace()
            }
        else
            try {
                binding.textSubmit.visibility = View.VISIBLE
                binding.progressLoader.visibility = View.GONE
            } catch (e: Exception) {
                e.printStackTrace()
            }
    }

    /**
     * Sends the OTP to the phone number picked from the device.
     */
    fun handlePickedPhoneNumber(number: String) {
        // Needs the formatted number to have at least three space-separated parts. Example: "+91
        // 98765 43210" gives phoneNumber "9876543210" and dial code "91". Fewer parts throw, the
        // exception is caught, and nothing is sent.
        try {
            val formattedNumber: String = PhoneNumberUtils.formatNumber(number, Locale.getDefault().country)
            val parts = formattedNumber.split(" ")
            phoneNumber = parts[1] + parts[2]
            val countryCode = parts[0].replace("+", "")
            dialCode = countryCode
            callSendOTPService(phoneNumber, countryCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun callSendOTPService(userId: String, countryCode: String) {
        // Recorded before the network check, so phoneNumber changes even when nothing is sent.
        phoneNumber = userId
        val context = requireContext()
        if (isNetworkAvailable(context)) {
            // Unregistering first means a repeat send never registers the receiver twice;
            // unregistering when not registered is caught.
            unregisterReceiver()
            // With this permission argument, only senders holding the Play services SEND
            // permission can deliver the broadcast.
            requireActivity().registerReceiver(
                smsReceiver,
                IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
                "com.google.android.gms.auth.api.phone.permission.SEND", null
            )

            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val repository =
                        MSVGoApplication.getCloudRepository(activity?.application as MSVGoApplication)!!
                    val resultData = repository.sendOtp(userId, countryCode, false)
                    // Only a non-null result switches to the OTP panel; a null result leaves the
                    // phone panel shown and the receiver registered.
                    if (resultData != null) {
                        withContext(Dispatchers.Main) {
                            binding.textLoginTitle.visibility = View.GONE
                            binding.constraintLoginUser.visibility = View.GONE
                            binding.constraintOtp.visibility = View.VISIBLE
                            binding.layoutSocialLogin.visibility = View.GONE
                            enableOtpFields()
                        }
                    }
                } catch (ex: Exception) {
                    // Failure undoes the registration and shows the exception message on the main
                    // thread.
                    withContext(Dispatchers.Main) {
                        unregisterReceiver()
                        Toast.makeText(context, ex.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * One watcher per OTP field: view names the watched field and otpFields gives the focus order.
     */
    inner class OtpTextWatcher(private val view: View, private val otpFields: ArrayList<EditText>) :
        TextWatcher {

        override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {

        }

        override fun onTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {

            // Stores or trims the digit of the watched field; trimming calls setText, which
            // re-enters this method with the single remaining digit.
            when (view) {
                binding.otp1 -> {
                    updateOtpDigit(arg0, binding.otp1)
                }
                binding.otp2 -> {
                    updateOtpDigit(arg0, binding.otp2)
                }
                binding.otp3 -> {
                    updateOtpDigit(arg0, binding.otp3)
                }
                binding.otp4 -> {
                    updateOtpDigit(arg0, binding.otp4)
                }
            }
            // Verify is enabled only while every field holds exactly one character; any empty or
            // multi-character field disables it.
            if (binding.otp1.text.length == 1 && binding.otp2.text.length == 1 &&
                binding.otp3.text.length == 1 && binding.otp4.text.length == 1
            ) {
                enableSubmitButton()
            } else {
                disableSubmitButton()
            }
        }

        /**
         * Moves focus forward after a digit and back after a delete; otp1 never moves back and
         * otp4 never moves forward.
         */
        override fun afterTextChanged(editable: Editable) {
            val text = editable.toString()
            when (view) {
                binding.otp1 -> {
                    if (text.length == 1) {
                        otpFields[1].requestFocus()
                    }
                }
                binding.otp2 -> {
                    if (text.length == 1) {
                        otpFields[2].requestFocus()
                    } else if (text.isEmpty()) {
                        otpFields[0].requestFocus()
                    }
                }
                binding.otp3 -> {
                    if (text.length == 1) {
                        otpFields[3].requestFocus()
                    } else if (text.isEmpty()) {
                        otpFields[1].requestFocus()
                    }
                }
                binding.otp4 -> {
                    if (text.isEmpty()) {
                        otpFields[2].requestFocus()
                    }
                }
            }
        }
    }

    /**
     * Keeps a single digit in the OTP field, dropping the digit that was there before.
     */
    fun updateOtpDigit(arg0: CharSequence, text: EditText) {
        // A second keystroke into a filled field leaves two characters, and removing the first
        // occurrence of the stored digit keeps the new one. Example: stored "3" and typed 7 give
        // "37"; replaceFirst leaves "7", setText shows it and the re-entry stores "7".
        when (text) {
            binding.otp1 -> {
                if (arg0.toString().length > 1) {
                    mOtp1 = arg0.toString().replaceFirst(mOtp1, "")
                    text.setText(mOtp1)
                } else {
                    mOtp1 = arg0.toString()
                }
            }
            binding.otp2 -> {
                if (arg0.toString().length > 1) {
                    mOtp2 = arg0.toString().replaceFirst(mOtp2, "")
                    text.setText(mOtp2)
                } else {
                    mOtp2 = arg0.toString()
                }
            }
            binding.otp3 -> {
                if (arg0.toString().length > 1) {
                    mOtp3 = arg0.toString().replaceFirst(mOtp3, "")
                    text.setText(mOtp3)
                } else {
                    mOtp3 = arg0.toString()
                }
            }
            binding.otp4 -> {
                if (arg0.toString().length > 1) {
                    mOtp4 = arg0.toString().replaceFirst(mOtp4, "")
                    text.setText(mOtp4)
                } else {
                    mOtp4 = arg0.toString()
                }
            }
        }
    }

    /**
     * Attached to otp2 to otp4, each with the field before it as previousView.
     */
    inner class OtpKeyListener(private val currentView: EditText, private val previousView: EditText?) :
        View.OnKeyListener {
        override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
            // Acts only on delete while no earlier delete is pending, and only in a field that is
            // already empty; deleting a digit is left to the field itself.
            if (keyCode == KeyEvent.KEYCODE_DEL && !isBackspaceHandled) {
                if (currentView.id != binding.otp1.id) {
                    if (currentView.text.isEmpty()) {
                        isBackspaceHandled = true
                        previousView?.requestFocus()
                        // Schedules VisibilityTask kind 1 for 700 ms later; until
                        // isBackspaceHandled is cleared, deletes are not redirected.
                        Handler(Looper.getMainLooper()).postDelayed(LoginDelayedAction(this@LoginDialogFragment, 1), 700L)
                        // Returning false lets the key event continue to the field in every case.
                        return false
                    }
                }
            }
            return false
        }
    }

    /**
     * Both social button clicks show the spinner and schedule the kind 0 delayed task.
     */
    override fun onSignInClicked() {
        try {
            showResendOption()
        } catch (e: java.lang.Exception) {
        }
    }

    override fun onLoginClicked() {
        try {
            showResendOption()
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Shows the spinner in place of the submit text and posts VisibilityTask kind 0 to the main
     * looper after 5000 ms.
     */
    fun showResendOption() {
        try {
            binding.textSubmit.visibility = View.GONE
            binding.progressLoader.visibility = View.VISIBLE
            Handler(Looper.getMainLooper()).postDelayed(LoginDelayedAction(this, 0), 5000L)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The Google button hands over the signed-in account directly, without the onActivityResult
     * path.
     */
    override fun onAccountAvailable(account: GoogleSignInAccount) {
        registerUserWithGoogle(account)
    }

    /**
     * A null account sends a request with none of the fields below set.
     */
    fun registerUserWithGoogle(account: GoogleSignInAccount?) {
        showLoader(true)
        try {
            val userProfile = UserUpdateRequest()
            if (account != null) {
                userProfile.email = account.email
                userProfile.googleUserId = account.id
                val givenName = account.givenName
                // A given name that is null or the literal text "null" leaves the name empty;
                // otherwise given and family name are joined with a space.
                if (givenName != null && !givenName.equals("null", ignoreCase = false)) {
                    userProfile.name = account.givenName + " " + account.familyName
                } else {
                    userProfile.name = ""
                }
                userProfile.mobileNumber = ""
                userProfile.deviceType = "android"
            }
            if (isNetworkAvailable(requireContext())) {
                showLoader(true)
                lifecycleScope.launch(Dispatchers.IO) {
                    withContext(Dispatchers.Main) {
                    }
                    try {
                        val repository =
                            MSVGoApplication.getCloudRepository(activity?.application as MSVGoApplication)!!
                        // A null response only hides the spinner; no message is shown.
                        val response = repository.loginWithGoogle(userProfile)
                        if (response == null) {
                            withContext(Dispatchers.Main) { showLoader(false) }
                            return@launch
                        }
                        // Only code 200 runs the storing task on IO, but the preference task runs
                        // on the main thread for every non-null response.
                        if (response.code == 200) {
                            withContext(Dispatchers.IO) {
                                GoogleRegisterStore(this@LoginDialogFragment, repository, response).execute()
                            }
                        }
                        withContext(Dispatchers.Main) {
                            GoogleRegisterPrefs(this@LoginDialogFragment, response).execute()
                        }
                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) {
                            showLoader(false)
                            Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The Facebook button reports the signed-in account as the Graph "me" object and the token.
     */
    override fun onAccountAvailable(json: JSONObject, accessToken: String?) = registerUserWithFacebook(
        Profile(json.optString("id"), json.optString("first_name"), null, json.optString("last_name"), null, null),
        json.optString("email"), accessToken, "", json.optString("id")
    )

    /**
     * A non-blank userID sends the login; a blank one signs out of Facebook and shows the failure
     * toast.
     */
    fun registerUserWithFacebook(
        profile: Profile,
        emailId: String?,
        accessToken: String?,
        profilePicURL: String,
        userID: String
    ) {
        val userProfile = UserProfile()
        // userId and facebookUserId are the same underlying field (see the extensions below), so
        // the profile.id written next is the value sent; from onAccountAvailable both come from
        // the same JSON id.
        userProfile.userId = userID
        userProfile.facebookUserId = profile.id
        userProfile.name = profile.firstName + " " + profile.lastName
        userProfile.deviceType = "android"
        userProfile.email = emailId

        // Passes only for a userID with a non-whitespace character; offline, it returns after any
        // airplane-mode toast, with no request.
        if (userID.isNotEmpty() && !userID.isBlank()) {
            if (isNetworkAvailable(requireContext())) {
                showLoader(true)
                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        withContext(Dispatchers.Main) {
                        }
                        val repository =
                            MSVGoApplication.getCloudRepository(activity?.application as MSVGoApplication)!!
                        val response = repository.loginWithFacebook(userProfile)
                        if (response == null) {
                            withContext(Dispatchers.Main) { showLoader(false) }
                            return@launch
                        }
                        // Unlike the Google path, the storing task runs for every non-null
                        // response, whatever its code.
                        withContext(Dispatchers.IO) {
                            LoginSuccessStore(this@LoginDialogFragment, repository, response).execute()
                        }
                        withContext(Dispatchers.Main) {
                            LoginSuccessPrefs(this@LoginDialogFragment, response).execute()
                        }
                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) {
                            showLoader(false)
                            Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            return
        }
        // Log out of Facebook when no user id was received.
        if (AccessToken.getCurrentAccessToken() != null) {
            // Revokes the app's permissions through the Graph API, then clears the local token and
            // profile so the SDK holds no session.
            GraphRequest(
                AccessToken.getCurrentAccessToken(),
                "/me/permissions/",
                null,
                HttpMethod.DELETE,
                GraphRequest.Callback { }
            ).executeAsync()
            AccessToken.setCurrentAccessToken(null)
            Profile.setCurrentProfile(null)
        }
        val message = getString(R.string.text_facebook_login_failed)
        Toast.makeText(FacebookSdk.getApplicationContext(), message, Toast.LENGTH_LONG).show()
    }

    /**
     * The Google sign-in result returns to onActivityResult under googleSignInRequestCode.
     */
    override fun onSignInIntent(intent: Intent) {
        startActivityForResult(intent, googleSignInRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Every result is offered to the Facebook callback manager first, whatever its request
        // code.
        binding.facebookLogin.getFacebookCallbackManager().onActivityResult(requestCode, resultCode, intent)
        // Results that are not RESULT_OK are dropped for both Google sign-in and SMS consent.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == googleSignInRequestCode) {
                val task = GoogleSignIn.getSignedInAccountFromIntent(intent)
                try {
                    // getResult throws ApiException on failure; it is logged and the loader is not
                    // touched.
                    registerUserWithGoogle(task.getResult(ApiException::class.java))
                } catch (e: ApiException) {
                    Log.e("TAG", "signInResult:failed code=" + e.statusCode)
                }
            } else if (requestCode == smsConsentRequestCode) {
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    val message = intent.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
                    // Example: "4821 is your code" parses at the start and keeps "4821". If
                    // neither place parses, the first four characters are kept.
                    var otp = message?.substring(0, 4)
                    if (message != null) {
                        // The code is either at the start of the message or at characters 30 to 34.
                        try {
                            Integer.parseInt(message.substring(0, 4))
                        } catch (e: Exception) {
                            try {
                                otp = message.substring(30, 34).also { Integer.parseInt(it) }
                            } catch (e: Exception) {
                            }
                        }
                    }
                    try {
                        // Each setText runs the OTP watchers, which store the digit and move
                        // focus; a code shorter than four characters throws at the missing index
                        // and the remaining fields are skipped.
                        binding.otp1.setText(otp?.toCharArray()?.get(0)?.toString())
                        binding.otp2.setText(otp?.toCharArray()?.get(1)?.toString())
                        binding.otp3.setText(otp?.toCharArray()?.get(2)?.toString())
                        binding.otp4.setText(otp?.toCharArray()?.get(3)?.toString())
                    } catch (e: Exception) {
                    }
                    // The watchers enable verify only when all four fields hold a digit, so an
                    // incomplete code never auto-submits.
                    if (binding.layoutVerifyOtp.isEnabled) {
                        binding.layoutVerifyOtp.callOnClick()
                    }
                }
            }
        }
    }

    /**
     * Called once the OTP panel is shown after a successful send.
     */
    fun enableOtpFields() {
        binding.otp1.isEnabled = true
        binding.otp2.isEnabled = true
        binding.otp3.isEnabled = true
        binding.otp4.isEnabled = true
    }

    fun clearOtpFields() {
        // Clearing from last to first lets each emptied field pass focus back, so focus steps
        // toward otp1.
        binding.otp4.text.clear()
        binding.otp3.text.clear()
        binding.otp2.text.clear()
        binding.otp1.text.clear()
    }

    fun disableSubmitButton() {
        // Half alpha is the disabled look; enableSubmitButton restores full alpha.
        binding.layoutVerifyOtp.alpha = 0.5F
        binding.layoutVerifyOtp.isEnabled = false
    }

    fun enableSubmitButton() {
        binding.layoutVerifyOtp.alpha = 1.0F
        binding.layoutVerifyOtp.isEnabled = true
    }

    fun disableSubmitLayout() {
        try {
            // This also disables the view reached as submitLayout, since both names resolve to
            // rootLayout.
            binding.layoutSendOtp.isEnabled = false
            binding.layoutSendOtp.alpha = 0.5F
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onLoginCancelled() {
    }

    fun unregisterReceiver() {
        try {
            // Unregistering a receiver that is not registered throws; the throw is caught, so
            // callers can call this whether or not a send is pending.
            requireActivity().unregisterReceiver(smsReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun logLoginEvent(eventName: String) {
        // Insertion order is kept, so Login Type precedes Page in the event properties.
        val eventProps = LinkedHashMap<String, Any>()
        eventProps["Login Type"] = AnalyticsConstants.loginType
        eventProps["Page"] = AnalyticsConstants.page
        AnalyticsTracker.logEvent(eventName, eventProps)
    }

    override fun onDismissRequested() {
        dismiss()
    }

    /**
     * The connection callbacks are empty; the client's connection state does not affect the
     * dialog.
     */
    override fun onConnectionSuspended(cause: Int) {
    }

    override fun onConnected(connectionHint: Bundle?) {
    }

    override fun onConnectionFailed(result: ConnectionResult) {
    }
}

// The dialog's names for the views of login_dialog_fragment (ids in brackets). The click kinds of
// ActionClickListener and the shown/hidden views of VisibilityTask and SendOtpResult tell which
// view each name stands for.
internal val LoginFormBinding.editTextPhone get() = emailInput // edit_text_phone
internal val LoginFormBinding.otp1 get() = nameInput
internal val LoginFormBinding.otp2 get() = phoneInput
internal val LoginFormBinding.otp3 get() = passwordInput
internal val LoginFormBinding.otp4 get() = confirmInput
internal val LoginFormBinding.layoutVerifyOtp get() = loginLayout // btn_verify_otp
/**
 * layoutSendOtp and submitLayout both resolve to rootLayout, so enabling or dimming one changes
 * the other.
 */
internal val LoginFormBinding.layoutSendOtp get() = rootLayout // btn_send_otp
internal val LoginFormBinding.constraintLoginUser get() = passwordLayout // constraintLoginUser
internal val LoginFormBinding.constraintOtp get() = socialLayout // constraintOtpUser
internal val LoginFormBinding.layoutSocialLogin get() = formLayout // loginDialog_frame
internal val LoginFormBinding.layoutPhoneHint get() = emailLayout // consLayoutMobileNumber
internal val LoginFormBinding.layoutChangeNumber get() = signupLayout // linLayResend
/**
 * showLoader swaps this view with progressLoader.
 */
internal val LoginFormBinding.textSubmit get() = dialogLayout // rellaySocial
internal val LoginFormBinding.progressLoader get() = loadingBar // progresBar
internal val LoginFormBinding.textCountryFlag get() = forgotText // textCountryEmoji
internal val LoginFormBinding.imageClose get() = logoImage // imgDown
internal val LoginFormBinding.textDialCode get() = titleText // text_country_code
internal val LoginFormBinding.textEditNumber get() = helpText // txtVwTermsUse
internal val LoginFormBinding.textResendOtp get() = termsText // txtVwPrivacy
internal val LoginFormBinding.facebookLogin get() = facebookButton
internal val LoginFormBinding.googleSignIn get() = googleButton
// statictextTop has no field in the binding; SendOtpResult calls it otpLayout.
internal val LoginFormBinding.textLoginTitle: TextView get() = root.findViewById(R.id.statictextTop)
/**
 * Same view as textLoginTitle, looked up again by id on each access.
 */
internal val LoginFormBinding.otpLayout: TextView get() = textLoginTitle
// The phone field's frame and the send button under the names of the phone watcher (DispatchTask 10).
internal val LoginFormBinding.inputLayout get() = overlayLayout // phone_no_container
internal val LoginFormBinding.submitLayout get() = rootLayout // btn_send_otp

// The dialog's names for the repository calls.
internal fun CloudRepository.getCountries() = getCountryList()?.countryInfoList
/**
 * Every repository call in this dialog runs from its coroutines on Dispatchers.IO.
 */
internal fun CloudRepository.sendOtp(mobileNumber: String, countryCode: String, type: Boolean) = generateOtp(mobileNumber, countryCode, type)
internal fun CloudRepository.loginWithGoogle(user: UserUpdateRequest) = registerWithGoogle(user)
internal fun CloudRepository.loginWithFacebook(user: UserProfile) = registerWithFacebook(user)
internal fun AppHelper.saveToPreferences(context: Context?, filename: String, key: String, value: String) = putStringPref(context, filename, key, value)

// The dialog's names for the config, the login response and the user (the user settings keys land
// in the same tags as in SplashActivity and OtpResultCoroutine).
internal fun AppConfigData.isUserEnrollment() = loginWithMobile
/**
 * The hint picker launches only when this value equals 1.
 */
internal val AppConfigData.authenticationType get() = autoDetectMobileNum
internal val AppConfigData.defaultCountry get() = countryInfo
internal val CountryNode.isoCode get() = countryCode
internal val CountryNode.dialCode get() = phoneCode
internal val LoginResponse.accessToken get() = authToken
internal val LoginResponse.userInfo get() = userPayload
internal val UserInfo.attributes get() = userSettings
internal val UserInfo.board get() = boardId
internal val UserInfo.grade get() = gradeId
/**
 * Through these, the attribute loop writes country, external_id, restore_id, state_id, state_name
 * and display_lang into tagTwo to tagSeven; city goes straight into tagOne.
 */
internal var UserInfo.country get() = tagTwo; set(value) { tagTwo = value }
internal var UserInfo.externalId get() = tagThree; set(value) { tagThree = value }
internal var UserInfo.restoreId get() = tagFour; set(value) { tagFour = value }
internal var UserInfo.stateId get() = tagFive; set(value) { tagFive = value }
internal var UserInfo.stateName get() = tagSix; set(value) { tagSix = value }
internal var UserInfo.displayLang get() = tagSeven; set(value) { tagSeven = value }
// The value handed to fetchHomeContent (the grade/board update) is sent as the user's first_name.
internal val UserInfo.languageCode get() = firstName

// The dialog's names for the fields of the Google (UserUpdateRequest) and Facebook (UserProfile)
// sign-in requests.
internal var UserUpdateRequest.name get() = firstName; set(value) { firstName = value }
/**
 * The Google path sends this as an empty string.
 */
internal var UserUpdateRequest.mobileNumber get() = mobile; set(value) { mobile = value }
internal var UserUpdateRequest.deviceType get() = registrationPlatform; set(value) { registrationPlatform = value }
/**
 * Same field as facebookUserId, so the two assignments in registerUserWithFacebook write one slot.
 */
internal var UserProfile.userId get() = facebookUserId; set(value) { facebookUserId = value }
internal var UserProfile.name get() = firstName; set(value) { firstName = value }
internal var UserProfile.deviceType get() = registrationPlatform; set(value) { registrationPlatform = value }
