/*
 * Runs the sign-in paths that start from the splash screen under Robolectric, against the JobTest
 * base's test server: the first-run walkthrough, phone number and OTP, Google and Facebook, and
 * the login dialog a guest meets on a gated home tab. signInScreen marks the walkthrough as seen
 * and follows splash to a loaded sign-in screen, after which requestOtp and enterOtp drive the
 * phone flow and started picks the expected screen out of the started intents. The Google and
 * Facebook screens cannot run here, so their answers are handed back through the activity result
 * and through the button's listener. The click debounce time is a static field, reset before each
 * test and again before a verify tap, so a tap is not swallowed as too soon after an earlier one.
 */
package com.rentalio.msvgolive.presentation.activities

import android.app.Activity
import android.content.Intent
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.analytics.DebouncedClickListener
import app.prefs.AppState2
import app.videoplayer.CountryPickerPopup
import ci.LoginDialogFragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.rentalio.msvgolive.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import testsupport.JobTest

/** The sign-in jobs from the launcher: walkthrough, phone OTP, Google and Facebook, the guest's login dialog. */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest : JobTest() {

    @Before
    fun clearClickDebounce() {
        DebouncedClickListener.lastClickTime = 0L
    }

    /** The next started screen of [cls], skipping what the SDKs start (their screens can't run here). */
    private fun started(cls: Class<*>, seconds: Double = 15.0): Intent {
        // Each step drains the started intents and keeps the first of the wanted class; intents of
        // other classes are consumed on the way, so a later call cannot find them.
        var found: Intent? = null
        stepUntil(seconds) {
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
                ?.also { found = it } != null
        }
        return found ?: throw AssertionError("${cls.simpleName} was not started")
    }

    /** A later start of the app (walkthrough seen, no session): Splash loads country and config, then sign-in. */
    private fun signInScreen(): SignInActivity {
        // With previouslyStarted set, splash skips the walkthrough; the first-run test opens
        // splash without it and reaches WelcomeActivity instead.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("previouslyStarted", true).commit()
        open(Intent(app, SplashActivity::class.java))
        val signIn = open(started(SignInActivity::class.java)) as SignInActivity
        // The sign-in screen is ready once its progress is hidden and its country items are
        // loaded.
        assertTrue(stepUntil { signIn._view.progress.visibility != View.VISIBLE && signIn.items.isNotEmpty() })
        return signIn
    }

    private fun requestOtp(signIn: SignInActivity, number: String): EnterOTPActivity {
        seen(signIn._view.editTextPhone1).setText(number)
        tap(signIn._view.mobileSignInBtn)
        return open(started(EnterOTPActivity::class.java)) as EnterOTPActivity
    }

    private fun enterOtp(screen: EnterOTPActivity, code: String) {
        // The code must have at least four characters; characters 0 to 3 go one into each box
        // before Submit.
        listOf(screen.binding.editText1, screen.binding.editText2, screen.binding.editText3, screen.binding.editText4)
            .forEachIndexed { i, field -> seen(field).setText(code[i].toString()) }
        tap(screen.binding.buttonSubmit)
    }

    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    /**
     * A code sure to differ from the real one: "0000" gives "1111", any other gives "0000".
     */
    private fun wrong(otp: String) = if (otp == "0000") "1111" else "0000"

    @Test
    fun walkthroughShowsTheIntroImagesThenSignIn() {
        open(Intent(app, SplashActivity::class.java))   // the first run
        val welcome = open(started(WelcomeActivity::class.java)) as WelcomeActivity
        // Up to twenty seconds for the first intro image to be fetched and drawn.
        assertTrue(play(20.0) { welcome.findViewById<ImageView>(R.id.imgPlayer)?.drawable != null })
        seen(welcome.findViewById<ImageView>(R.id.imgPlayer))
        assertTrue(server.requests().contains("GET /static/intro_1.png"))

        // Tapping the divider view leaves the walkthrough for sign-in.
        tap(welcome.binding.divider)
        started(SignInActivity::class.java)
    }

    @Test
    fun newUserSignsInWithOtpAndLandsOnBoardDetails() {
        val signIn = signInScreen()
        assertFalse(signIn._view.editTextPhone.isShown)   // one phone field: the one Continue reads
        val otpScreen = requestOtp(signIn, "9123456780")
        assertEquals("+91", otpScreen.countryCode)
        // The 300 s resend countdown shows as minutes and seconds.
        assertTrue(stepUntil { otpScreen.binding.textLabel2.text.matches(Regex("0[45]:[0-5]\\d")) })
        text(otpScreen.binding.textLabel2)

        enterOtp(otpScreen, server.lastOtp("9123456780"))
        started(BoardDetailsActivity::class.java)
        // The device is registered exactly once for the new session.
        assertEquals(1, server.bodies("POST /v1/user/registerDevice").size)
        val refreshToken = app.getSharedPreferences("user", 0).getString("user_refresh_token", "")!!
        // The stored refresh token belongs to a server user created with this number.
        assertEquals("9123456780", server.user(refreshToken)!!["mobile"])
    }

    @Test
    fun knownUserSignsInWithOtpAndLandsOnHome() {
        val otpScreen = requestOtp(signInScreen(), "9876543210")
        enterOtp(otpScreen, server.lastOtp("9876543210"))
        assertEquals("FROM_OTP_SCREEN", started(HomeActivity::class.java).getStringExtra("CALL_FROM"))
    }

    @Test
    fun wrongOtpClearsTheFieldsAndShowsTheHint() {
        val otpScreen = requestOtp(signInScreen(), "9123456780")
        // Sends a code that cannot match the one the server issued.
        enterOtp(otpScreen, wrong(server.lastOtp("9123456780")))
        assertTrue(stepUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.third_text) != null })
        val message = text(ShadowDialog.getLatestDialog().findViewById(R.id.third_text))
        assertTrue(message, message.endsWith("Please check OTP and try again."))
        // A wrong code empties the first box and leaves it enabled for another try.
        assertEquals("", otpScreen.binding.editText1.text.toString())
        assertTrue(otpScreen.binding.editText1.isEnabled)
    }

    @Test
    fun numberTheAppRejectsShowsItsMessageAndSendsNothing() {
        val signIn = signInScreen()
        // Five digits is a number the app refuses before sending anything.
        seen(signIn._view.editTextPhone1).setText("12345")
        tap(signIn._view.mobileSignInBtn)
        assertTrue(stepUntil {
            signIn.window.decorView.findViewById<TextView>(R.id.snackbar_text)?.text?.startsWith("Please enter a valid mobile number.") == true
        })
        // No OTP was requested for the refused number.
        assertFalse(server.requests().contains("GET /v1/user/sendotp"))
    }

    @Test
    fun countryPickedInTheAppListIsTheOneTheNumberIsSentWith() {
        val signIn = signInScreen()
        tap(signIn._view.textCountryEmoji)   // the flag opens the app's list of countries
        // The flag's list of countries is a popup, so its RecyclerView is found in the popup's
        // content view rather than the activity.
        val countries = (signIn.countryPopUp as CountryPickerPopup).contentView.findViewById<RecyclerView>(R.id.recyclerViewCountry)
        settle()
        tap(all(countries).first { it is TextView && it.text.toString() == "Singapore" })
        // Picking Singapore changes the shown code to +65, and the OTP screen receives the same
        // code.
        assertEquals("+65", text(signIn._view.textCountryCode))

        val otpScreen = requestOtp(signIn, "81234567")
        assertEquals("+65", otpScreen.countryCode)
        // The server issued a code for the number sent with +65.
        assertNotNull(server.lastOtp("81234567"))
    }

    @Test
    fun googleAccountIsRegisteredAndANewUserRoutedToBoardDetails() {
        val signIn = signInScreen()
        tap(signIn._view.googleSigninBtn.signInBtnContainer)
        // The Google sign-in screen is the started-for-result intent with request code 1; other
        // results are skipped, and first throws if none had that code.
        val sdkScreen = generateSequence { shadowOf(signIn).nextStartedActivityForResult }.first { it.requestCode == 1 }

        // The SDK's own screen can't run here: its answer is handed back as it would return it.
        val account = GoogleSignInAccount.zaa("g-4711", null, "neha@example.com", "Neha Rao", "Neha", "Rao", null,
            Long.MAX_VALUE / 2000, "g-4711", emptySet<com.google.android.gms.common.api.Scope>())
        // The result goes back to the same request intent with RESULT_OK, the account and a
        // success status, as the sign-in client would return it.
        shadowOf(signIn).receiveResult(sdkScreen.intent, Activity.RESULT_OK,
            Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS))

        started(BoardDetailsActivity::class.java)
        @Suppress("UNCHECKED_CAST")
        val body = server.bodies("POST /v1/user/registerGoogle").single() as Map<String, Any>
        assertEquals("g-4711", body["googleuserid"])
        assertEquals("Neha Rao", body["first_name"])
        assertEquals(1, server.bodies("POST /v1/user/registerDevice").size)
        // The login type is saved as GOOGLE in the "user" preferences.
        assertEquals("GOOGLE", app.getSharedPreferences("user", 0).getString("login_type", ""))
    }

    @Test
    fun facebookProfileOfAKnownUserIsRegisteredAndRoutedHome() {
        // A server user with the same email as the Facebook profile, so the Facebook sign-in
        // should resolve to this user and land on home.
        server.addUser(mapOf("mobile" to "9000000003", "email" to "ravi@example.com", "first_name" to "Ravi",
            "board_id" to "1", "board_name" to "CBSE", "grade_id" to "6", "grade_name" to "Grade 6"))
        val signIn = signInScreen()
        val button = signIn._view.facebookSignInBtn
        tap(button.fbLoginBtn)

        // The SDK's login screen and Graph call can't run here: the profile they fetch is handed on.
        button.facebookEventListener.onAccountAvailable(
            JSONObject("""{"id":"fb-77","first_name":"Ravi","last_name":"Kumar","email":"ravi@example.com"}"""), "fb-token")

        assertEquals("FROM_SOCIAL_SIGN_IN_SCREEN", started(HomeActivity::class.java).getStringExtra("CALL_FROM"))
        @Suppress("UNCHECKED_CAST")
        val body = server.bodies("POST /v1/user/registerfacebook").single() as Map<String, Any>
        assertEquals("fb-77", body["facebookuserid"])
        val refreshToken = app.getSharedPreferences("user", 0).getString("user_refresh_token", "")!!
        assertEquals("9000000003", server.user(refreshToken)!!["mobile"])
    }

    @Test
    fun facebookProfileWithoutAnEmailSaysSoAndLeavesTheScreenUsable() {
        val signIn = signInScreen()
        val button = signIn._view.facebookSignInBtn
        tap(button.fbLoginBtn)
        button.facebookEventListener.onAccountAvailable(JSONObject("""{"id":"fb-78","first_name":"Ravi","last_name":"Kumar"}"""), "fb-token")

        // Without an email the Facebook login fails with a toast.
        assertEquals(signIn.getString(R.string.text_facebook_login_failed), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, signIn._view.progress.visibility)
        // The window no longer has FLAG_NOT_TOUCHABLE, so the screen takes touches again after the
        // failed attempt.
        assertEquals(0, signIn.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        assertTrue(signIn._view.mobileSignInBtn.isEnabled && signIn._view.googleSigninBtn.signInBtnContainer.isEnabled)
    }

    @Test
    fun guestSignsInFromTheLoginDialogAndTheGatedTabOpens() {
        signInScreen()
        // No screen leads a user without a session home; the guest is put there.
        val home = open(Intent(app, HomeActivity::class.java)) as HomeActivity
        // The guest's language, kept as the guest's board dialog keeps it (in the app's context that the screen's
        // model reads): the sign-in saves it for the account before the tab opens.
        home.getViewModel().app.getSharedPreferences("msv_pref", 0).edit().putString("SP_KEY_PREFERRED_LANGUAGE", "hi").commit()
        tap(home.findViewById(R.id.progress))   // the gated tab
        assertTrue(stepUntil { home.supportFragmentManager.findFragmentByTag("LoginDialogFragment") != null })
        val dialog = home.supportFragmentManager.findFragmentByTag("LoginDialogFragment") as LoginDialogFragment
        assertTrue(stepUntil { dialog.isResumed })
        val view = dialog.binding.root
        assertFalse(view.findViewById<View>(R.id.otp1).isShown)   // the code's boxes come with its panel
        seen(view.findViewById<EditText>(R.id.edit_text_phone)).setText("9123456780")
        tap(view.findViewById(R.id.btn_send_otp))
        // The login form is hidden once the panel with the code boxes comes in.
        assertTrue(stepUntil { view.findViewById<View>(R.id.constraintLoginUser).visibility == View.GONE })

        val otp = server.lastOtp("9123456780")!!
        listOf(R.id.otp1, R.id.otp2, R.id.otp3, R.id.otp4).forEachIndexed { i, id ->
            seen(view.findViewById<EditText>(id)).setText(otp[i].toString())
        }
        DebouncedClickListener.lastClickTime = 0L   // typing the code takes the user longer than the debounce
        tap(view.findViewById(R.id.btn_verify_otp))

        assertTrue(stepUntil { home.navController?.currentDestination?.id == R.id.progress })
        assertFalse(dialog.isAdded)
        // Exactly one setting post, and it carries only the guest's chosen language.
        val setting = (server.bodies("POST /v1/user/setUserSetting").single() as Map<*, *>)["settings"] as List<*>
        assertEquals(mapOf("setting_name" to "display_lang", "setting_value" to "hi"), setting.single())
        // After the dialog sign-in, AppState2.authToken belongs to the user with the number
        // entered.
        assertEquals("9123456780", server.user(AppState2.authToken)!!["mobile"])
    }

    @Test
    fun aCodeAskedForAgainInTheLoginDialogGoesToTheCountryPicked() {
        signInScreen()
        val home = open(Intent(app, HomeActivity::class.java)) as HomeActivity
        tap(home.findViewById(R.id.progress))   // the gated tab
        assertTrue(stepUntil { (home.supportFragmentManager.findFragmentByTag("LoginDialogFragment") as LoginDialogFragment?)?.isResumed == true })
        val dialog = home.supportFragmentManager.findFragmentByTag("LoginDialogFragment") as LoginDialogFragment
        // countryPopup is read by reflection until the dialog has built its picker; tapping the
        // flag before that would have no popup to open.
        assertTrue(stepUntil { ReflectionHelpers.getField<Any?>(dialog, "countryPopup") != null })
        tap(dialog.binding.forgotText)   // the flag opens the list of countries
        val countries = (dialog.countryPopup as CountryPickerPopup).contentView.findViewById<RecyclerView>(R.id.recyclerViewCountry)
        settle()
        tap(all(countries).first { it is TextView && it.text.toString() == "Singapore" })
        seen(dialog.binding.root.findViewById<EditText>(R.id.edit_text_phone)).setText("81234567")
        tap(dialog.binding.root.findViewById(R.id.btn_send_otp))
        assertTrue(stepUntil { server.lastOtp("81234567") != null })

        play(1.0)   // the user reads the panel that came in
        tap(dialog.binding.signupLayout)   // "Resend"
        // The resend makes it the second OTP request.
        assertTrue(stepUntil { server.requests().count { it == "GET /v1/user/sendotp" } == 2 })
        val otp = server.lastOtp("81234567")!!
        listOf(R.id.otp1, R.id.otp2, R.id.otp3, R.id.otp4).forEachIndexed { i, id ->
            seen(dialog.binding.root.findViewById<EditText>(id)).setText(otp[i].toString())
        }
        DebouncedClickListener.lastClickTime = 0L
        tap(dialog.binding.root.findViewById(R.id.btn_verify_otp))
        assertTrue(stepUntil { !dialog.isAdded })
        // The country is stored by its phone code without the plus sign, 65 for Singapore.
        assertEquals("65", server.user(AppState2.authToken)!!["registrationcountry"])
    }
}
