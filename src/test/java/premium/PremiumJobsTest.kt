/*
 * Drives the app's premium, payment, paywall, free-trial, push and link flows end to end under
 * Robolectric, against the server object inherited from JobTest. Most tests seed a user on that
 * server, store its refresh token in the "user" preferences and launch SplashActivity. Each then
 * waits for HomeActivity's nav host to show a fragment and drives screens through their public
 * handlers and web-view bridge methods. Assertions read the server's recorded requests and user
 * record, dialogs found by tag, and the Robolectric shadows of web views, toasts and started
 * activities. The token field links these steps: signIn or guestSignsIn sets it, and user() and
 * plan() read that same record afterwards.
 */
package premium

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.databinding.ButtonBarBinding
import app.databinding.ButtonTextBindingBase
import app.databinding.TitleButtonBinding
import app.prefs.AppFlags
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import com.rentalio.msvgolive.presentation.webviews.TestsSeriesFragment
import android.view.KeyEvent
import app.prefs.AppState2
import app.model.UserInfo
import com.google.gson.Gson
import ci.LoginDialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.analytics.DeepLinkRouter
import android.view.View
import com.rentalio.msvgolive.presentation.activities.ProfileActivity
import java.text.SimpleDateFormat
import java.util.Date
import com.google.firebase.messaging.RemoteMessage
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.framework.cloud.FreshchatMesssagingService
import com.rentalio.msvgolive.presentation.activities.HomeActivity
import com.rentalio.msvgolive.presentation.activities.RazorPayActivity
import com.rentalio.msvgolive.presentation.activities.SplashActivity
import com.rentalio.msvgolive.presentation.dialogs.ThresholdPopup
import com.rentalio.msvgolive.presentation.fragments.FragmentHome
import com.rentalio.msvgolive.presentation.fragments.PremiumFragment
import com.rentalio.msvgolive.presentation.webviews.MathGymFragment
import com.rentalio.msvgolive.utils.TimerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.JobTest
import java.net.URL

/** Premium page, payment, paywall and premium popups, free trial, the timer push and links. */
@RunWith(RobolectricTestRunner::class)
class PremiumJobsTest : JobTest() {
    /**
     * Refresh token of the user the current test seeded; user() and plan() look the record up by
     * it, so one of signIn or guestSignsIn must run first.
     */
    private var token = ""

    /** A signed-in user on the free plan whose trial is used up (the gated state), at home. */
    private fun home(intent: Intent = Intent(app, SplashActivity::class.java), trialUsed: Boolean = true, signedIn: Boolean = false): HomeActivity {
        // With signedIn = true no new user is seeded, so the earlier token and stored preference
        // are reused; the default seeds a fresh user and replaces token on every call.
        if (!signedIn) signIn(trialUsed)
        // setup() takes the splash through create, start and resume; the cast on the next line
        // assumes the screen it starts next is HomeActivity.
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
        val home = nextScreen() as HomeActivity
        // Waiting for any fragment in the nav host makes sure the graph exists before callers use
        // shown() or navController.
        assertTrue(stepUntil { shown(home) != null })
        return home
    }

    private fun signIn(trialUsed: Boolean) {
        val user = mutableMapOf<String, Any>("mobile" to "9000000016", "first_name" to "Ravi", "board_id" to "1",
            "board_name" to "CBSE", "grade_id" to "7", "grade_name" to "Grade 7")
        // These fields mark the trial as already used up; a user seeded without them can still
        // start a trial, which aRunningTrialShowsItsEndOnTheProfile relies on.
        if (trialUsed) user += mapOf("free_trial_check" to 1, "free_trial_validity" to mapOf("validity" to 7, "days_left" to "0", "is_active" to 0))
        token = server.addUser(user)
        // commit() writes synchronously, so the splash launched right after already reads the new
        // token.
        app.getSharedPreferences("user", 0).edit().putString("user_refresh_token", token).commit()
    }

    /**
     * The nav host's current fragment, or null while the host or its child manager is not yet
     * created, which is why callers poll it with stepUntil.
     */
    private fun shown(home: HomeActivity): Fragment? =
        home.hostFragment?.childFragmentManager?.findFragmentById(R.id.nav_host_fragment)

    private fun premium(home: HomeActivity): PremiumFragment {
        // Fails the test if the premium page never becomes the current fragment; otherwise the
        // cast below cannot fail.
        assertTrue(stepUntil { shown(home) is PremiumFragment })
        return shown(home) as PremiumFragment
    }

    /** What the premium page hands the app's bridge (formData), read from the page the web view loaded. */
    private fun pageForm(page: PremiumFragment): String {
        // The shadow holds the last URL passed to loadUrl; the page is then fetched again over URL
        // to read its markup.
        val url = shadowOf(page.binding.webView).lastLoadedUrl
        val html = URL(url).readText()
        // Non-greedy capture of the first single-quoted argument to formData(, so
        // formData('{"amount":5}') gives {"amount":5}; the !! fails the test when the page has no
        // such call.
        return Regex("formData\\('(.*?)'\\)").find(html)!!.groupValues[1]
    }

    /**
     * The !! throws if the server holds no user for the current token.
     */
    private fun user() = server.user(token)!!

    @Suppress("UNCHECKED_CAST")
    private fun plan() = (user()["subscription"] as Map<String, Any>)["is_free"].toString().toDouble().toInt()

    private fun payByCard(home: HomeActivity, form: String): RazorPayActivity {
        val page = premium(home)
        // The form is handed over first so that the pay-now handler below works on this page's
        // order.
        page.formData(form)
        page.onPayNowButtonClick("""{"action":"card","actiondata":{"card_name":"Ravi","card_number":"4111111111111111",
            "card_expiry_month":"12","card_expiry_year":"30","card_cvv":"123"}}""")
        var checkout: Intent? = null
        // nextStartedActivity also removes the intent from the shadow's queue, so it is captured
        // into checkout the first time it appears.
        assertTrue(play { shadowOf(app).nextStartedActivity?.also { checkout = it } != null })
        return open(checkout!!) as RazorPayActivity
    }

    @Test
    fun premiumPageUrlCarriesPlanTermAndCouponUnderTheirKeys() {
        val home = home()
        assertTrue(stepUntil { shown(home) is FragmentHome })
        // Flags are set before the upgrade tap, because the premium page builds its URL from them
        // when it opens.
        AppFlags.planCode = "quarterly"
        AppFlags.term = "3"
        AppFlags.coupon = "SAVE10"
        AppFlags.userDetailsPage = "1"
        // The home trial card's button.
        val upgrade = (shown(home) as FragmentHome).binding.emptyState.actionButton
        assertTrue(stepUntil { upgrade.isShown })
        assertEquals("Get Premium Now", text(upgrade))
        tap(upgrade)
        val url = shadowOf(premium(home).binding.webView).lastLoadedUrl
        // The flags come out in a fixed order in the URL, plan, userDetailsPage, term, coupon, not
        // in the order they were set.
        assertTrue(url, url.contains("&plan=quarterly&userDetailsPage=1&term=3&coupon=SAVE10"))
        assertTrue(pageForm(premium(home)).contains("\"amount\":72000"))
    }

    @Test
    fun paymentCompletedByTheCheckoutIsCapturedAndTheUserBecomesPremium() {
        val home = home()
        home.openPremium()
        val form = pageForm(premium(home))
        val checkout = payByCard(home, form)
        // The order status request is already sent before the checkout finishes, and the next
        // lines show the user is still on the free plan (1).
        assertTrue(server.requests().contains("POST /v1/payment/orderStatus"))
        assertNotNull(checkout.bridge!!.submittedPayment)
        assertEquals(1, plan())

        // \w+ takes letters, digits and underscores only, so the captured order id ends at the
        // closing quote.
        val orderId = Regex("\"order_id\":\"(\\w+)\"").find(form)!!.groupValues[1]
        // Feeds the checkout's success callback by hand, with the order id from the page's own
        // form.
        checkout.bridge!!.oncomplete("""{"razorpay_payment_id":"pay_1","razorpay_order_id":"$orderId","razorpay_signature":"sig"}""")
        assertTrue(stepUntil(15.0) { shadowOf(premium(home).binding.webView).lastLoadedUrl.contains("web/payment-success") })
        assertEquals(0, plan())
        // The success page tells the app it loaded: the success dialog shows.
        premium(home).onSuccessPageLoad()
        assertTrue(stepUntil { home.supportFragmentManager.findFragmentByTag("PaymentStatusDialogFragment") != null })

        // The plan shows among the profile's plans; on the next start home shows no trial card.
        val profile = open(Intent(app, ProfileActivity::class.java)) as ProfileActivity
        val plans = profile._view.toolbarBinding
        // Both conditions are needed: the list can hold its item while the progress bar is still
        // showing.
        assertTrue(stepUntil { plans.recyclerView.adapter?.itemCount == 1 && plans.progressBar.visibility != View.VISIBLE })
        assertEquals(View.VISIBLE, plans.secondaryText.visibility)   // the plan's end date was read
        // A second start with the same signed-in user; step() lets the fragment bind its data
        // before the trial card is checked.
        val next = home(signedIn = true).let { assertTrue(stepUntil { shown(it) is FragmentHome }); shown(it) } as FragmentHome
        step()
        assertFalse(next.binding.layoutSecondary.isShown)
    }

    @Test
    fun aRunningTrialShowsItsEndOnTheProfile() {
        val home = home(trialUsed = false)
        home.handleFreeTrialFlow(false, "FROM_FREE_TRIAL")
        assertTrue(stepUntil(15.0) { home.supportFragmentManager.findFragmentByTag("FreeTrialActivatedDialog") != null })
        val profile = open(Intent(app, ProfileActivity::class.java)) as ProfileActivity
        // Seven days of 86,400,000 ms each (604,800,000 ms) after now, formatted in the default
        // locale the way the profile header is expected to show it.
        val end = SimpleDateFormat("dd MMMM yyyy").format(Date(System.currentTimeMillis() + 7 * 86_400_000L))
        assertTrue(stepUntil { profile._view.toolbarBinding.headerBinding.icon2.text.toString() == end })
        // The card names the trial, and the trial's whole length as its validity.
        assertEquals(listOf("Free trial", "7 days validity"), with(profile._view.toolbarBinding.headerBinding) { listOf(text(icon3), text(icon5)) })
    }

    @Test
    fun anAmountThatFailsTheOrderCheckNeverReachesTheCheckout() {
        val home = home()
        home.openPremium()
        // Every "amount":<digits> in the form becomes 100, so the order check on the server no
        // longer matches the page's order.
        val form = pageForm(premium(home)).replace(Regex("\"amount\":\\d+"), "\"amount\":100")
        premium(home).formData(form)
        premium(home).onPayNowButtonClick("""{"action":"card","actiondata":{}}""")
        assertTrue(stepUntil { ShadowToast.getTextOfLatestToast() == "Invalid Session, Please Try Again" })
        // No activity starts within the 1.0 wait, so the checkout is never opened.
        assertNull(nextStarted(1.0))
    }

    @Test
    fun aCancelledCheckoutShowsTheCancelledStatusAndLeavesTheUserFree() {
        val home = home()
        home.openPremium()
        val checkout = payByCard(home, pageForm(premium(home)))
        // BACK on the checkout is handled as a cancel and shows the status dialog in the checkout
        // itself.
        checkout.onBackPressed()
        assertTrue(stepUntil { checkout.supportFragmentManager.findFragmentByTag("PaymentStatusDialogFragment") != null })
        val ask = checkout.supportFragmentManager.findFragmentByTag("PaymentStatusDialogFragment") as DialogFragment
        // Tapping the dialog's title view is what closes the checkout here.
        tap(DataBindingUtil.getBinding<ButtonTextBindingBase>(ask.requireView())!!.textTitle)
        assertTrue(checkout.isFinishing)
        // Delivers the checkout's RESULT_CANCELED to home as if the checkout had returned, which
        // makes home show its own status dialog.
        shadowOf(home).receiveResult(Intent(home, RazorPayActivity::class.java), Activity.RESULT_CANCELED, null)
        assertTrue(stepUntil { home.supportFragmentManager.findFragmentByTag("PaymentStatusDialogFragment") != null })
        // No capture call and plan 1 confirm that a cancel leaves the user free.
        assertFalse(server.requests().contains("POST /v1/payment/capturePayment"))
        assertEquals(1, plan())
    }

    @Test
    fun aDeclinedPaymentShowsTheCheckoutsReason() {
        val home = home()
        home.openPremium()
        val checkout = payByCard(home, pageForm(premium(home)))
        // A declined payment comes back as an error object, with no payment id.
        checkout.bridge!!.oncomplete("""{"error":{"code":"BAD_REQUEST_ERROR","summary":"Card declined by the bank","description":"Payment failed"}}""")
        val failed = { home.supportFragmentManager.findFragmentByTag("PaymentStatusDialogFragment")?.view }
        assertTrue(stepUntil { failed() != null })
        // The reason is the error's summary, found at the end of one of the dialog's texts.
        assertTrue(texts(failed()!!).toString(), texts(failed()!!).any { it.endsWith("Card declined by the bank") })
    }

    /** Home opens the paywall for [plan]; the paywalls shown. */
    private fun paywall(home: HomeActivity, plan: Int): () -> List<ThresholdPopup> {
        // WHICH_PLAN chooses which paywall layout the popup shows.
        home.navController!!.navigate(R.id.action_open_threshold_popup, bundleOf("WHICH_PLAN" to plan))
        // A lambda rather than a list, so callers can query again later and see popups that have
        // since been dismissed.
        val popups = { home.hostFragment!!.childFragmentManager.fragments.filterIsInstance<ThresholdPopup>() }
        assertTrue(stepUntil { popups().isNotEmpty() })
        return popups
    }

    @Test
    fun paywallShowsEachPlansPriceOnceAndItsMaybeLaterCloses() {
        val home = home()
        val popups = paywall(home, 1)
        val popup = popups().first()
        // The parent of each price view holds exactly one text, so each price appears once and
        // only there.
        assertEquals(listOf("₹1999"), texts(seen(popup.binding.detailText).parent as View))
        assertEquals(listOf("₹1999"), texts(seen(popup.binding.timeText).parent as View))
        assertEquals("Maybe Later", text(popup.binding.noteText))
        // hintText is the control tapped to close the popup; the check after it waits for no popup
        // to remain.
        tap(popup.binding.hintText)
        assertTrue(stepUntil { popups().isEmpty() })
    }

    @Test
    fun paywallPostpaidFormSavesBillingDetailsAndCreatesAnOrder() {
        val popup = paywall(home(), 2)().first()
        assertEquals("No thanks", text(popup.binding.secondIncludedBinding.subtitleText))
        // Submitting with the number empty must send no billing request, as the next line checks.
        tap(popup.binding.secondIncludedBinding.submitButton)
        assertTrue(server.bodies("POST /v1/user/setBillingDetails").isEmpty())
        seen(popup.binding.secondIncludedBinding.inputText).setText("9123456780")
        tap(popup.binding.secondIncludedBinding.submitButton)
        // Entering a number and submitting both stores it on the user and creates an order, while
        // the plan stays free (1).
        assertTrue(stepUntil { server.bodies("POST /v1/payment/createOrder").isNotEmpty() })
        assertEquals("9123456780", user()["billing_mobile"])
        assertEquals(1, plan())
    }

    @Test
    fun premiumPopupUpgradeOpensPremium() {
        val home = home()
        HomeActivity.openTests(home)
        assertTrue(stepUntil { shown(home) is TestsSeriesFragment })
        // The tests page asks for the popup for a premium test.
        val tests = shown(home) as TestsSeriesFragment
        tests.upgradePremiumPopup()
        assertTrue(stepUntil { tests.childFragmentManager.findFragmentByTag("PremiumDialog") != null })
        val popup = tests.childFragmentManager.findFragmentByTag("PremiumDialog") as DialogFragment
        assertEquals(app.getString(R.string.text_upgrade_to_premium_to), text(popup.requireView().findViewById(R.id.premium_msg)))
        tap(DataBindingUtil.getBinding<TitleButtonBinding>(popup.requireView())!!.actionButton)
        premium(home)
    }

    /**
     * A guest at home (no session) asks for something ([ask]): the login dialog asks for the number, then the OTP,
     * and the sign-in completes.
     */
    private fun guestSignsIn(mobile: String, ask: (HomeActivity) -> Unit): HomeActivity {
        // Clearing both tokens leaves home without a session, so the next action asks for a login.
        AppState2.authToken = ""
        AppState2.refreshToken = ""
        // This user is on the free plan and has no trial fields.
        token = server.addUser(mapOf("mobile" to mobile, "first_name" to "Ravi", "board_id" to "1", "board_name" to "CBSE",
            "grade_id" to "5", "grade_name" to "Grade 5", "subscription" to mapOf("is_free" to 1)))
        // Opened directly rather than through the splash, so no sign-in happens before ask runs.
        val home = open(Intent(app, HomeActivity::class.java)) as HomeActivity
        assertTrue(stepUntil { shown(home) is FragmentHome })
        ask(home)
        val login = { home.supportFragmentManager.findFragmentByTag("LoginDialogFragment") as LoginDialogFragment? }
        assertTrue(stepUntil { login()?.view != null })
        login()!!.binding.emailInput.setText(mobile)
        login()!!.binding.rootLayout.performClick()   // send OTP
        assertTrue(stepUntil { server.lastOtp(mobile) != null })
        val otp = server.lastOtp(mobile)!!
        // Puts one digit of the OTP in each of the four fields in order; an OTP shorter than four
        // characters would throw here.
        with(login()!!.binding) { listOf(nameInput, phoneInput, passwordInput, confirmInput).forEachIndexed { i, f -> f.setText(otp[i].toString()) } }
        login()!!.binding.loginLayout.performClick()   // verify
        return home
    }

    @Test
    fun aGuestSigningInFromThePremiumTabGetsThePremiumPageWithoutATrial() {
        val home = guestSignsIn("9000000117") { it._view.navBottom.selectedItemId = R.id.premium }
        premium(home)
        // Waits the whole 3.0 for a trial activation request and expects none.
        assertFalse(stepUntil(3.0) { server.bodies("POST /v1/payment/activateTrialNew").isNotEmpty() })
        assertTrue(shown(home) is PremiumFragment)
    }

    @Test
    fun freeTrialActivatesOnceAndTheSecondTryIsRefused() {
        // The guest asks for the trial on the home trial card: the sign-in activates it. The app still holds a
        // profile whose trial validity fills that card.
        AppState2.userInfo = Gson().fromJson("""{"board_id":"1","grade_id":"7","free_trial_validity":{"validity":7,"days_left":"7"}}""", UserInfo::class.java)
        val home = guestSignsIn("9000000116") { home ->
            val card = (shown(home) as FragmentHome).binding.emptyState
            assertTrue(stepUntil { card.actionButton.isShown })
            tap(card.actionButton)
        }
        assertTrue(stepUntil(15.0) { home.supportFragmentManager.findFragmentByTag("FreeTrialActivatedDialog") != null })
        // The server now marks the trial active (1) for this user.
        assertEquals(1, (user()["free_trial_validity"] as Map<*, *>)["is_active"].toString().toDouble().toInt())
        val activated = home.supportFragmentManager.findFragmentByTag("FreeTrialActivatedDialog") as DialogFragment
        assertEquals(app.getString(R.string.premium_trial_activated), text(activated.requireView().findViewById(R.id.tvOops)))
        // Closing the dialog before the second try, so the null check at the end only sees a
        // dialog from that try.
        tap(DataBindingUtil.getBinding<ButtonBarBinding>(activated.requireView())!!.actionButton)   // Start Learning
        step(0.5)

        home.handleFreeTrialFlow(false, "FROM_FREE_TRIAL")
        // The second try still reaches the server, which makes two activation requests; the
        // refusal shows in the dialog not appearing again.
        assertTrue(stepUntil { server.bodies("POST /v1/payment/activateTrialNew").size == 2 })
        step(1.0)
        assertNull(home.supportFragmentManager.findFragmentByTag("FreeTrialActivatedDialog"))
        // The next start shows the running trial's days-left alert.
        // (Stored here as well: after earlier tests in the run, the dialog's write, made through the view model's
        // application context, does not reach this test's preferences under Robolectric.)
        app.getSharedPreferences("user", 0).edit().putString("user_refresh_token", token).commit()
        // Reuses the signed-in user without seeding, so the alert reflects the trial that is now
        // running.
        val next = home(signedIn = true)
        assertTrue(stepUntil { next.supportFragmentManager.findFragmentByTag("FreeTrialExpireAlertDialog") != null })
    }

    @Test
    fun backOnTheCheckoutPageGoesBackInItsHistoryThenThePageLeaves() {
        val home = home()
        home.openPremium()
        val page = premium(home)
        val web = shadowOf(page.binding.webView)
        // The page is loaded, then moves on to its checkout step and tells the app so.
        web.pushEntryToHistory(web.lastLoadedUrl)
        web.pushEntryToHistory(web.lastLoadedUrl + "&step=checkout")
        // Tells the fragment it is on the checkout step; the first BACK then goes back in the web
        // view's history.
        page.checkoutLoaded()
        home.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // BACK stayed inside the web view: one goBack, and the premium page is still shown.
        assertEquals(1, web.goBackInvocations)
        assertTrue(shown(home) is PremiumFragment)
        // With no history left, BACK is handed to the page, whose handler leaves through the bridge (invokeBackPress).
        home.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // The second BACK calls the page's JavaScript handler instead, and the loaded markup shows
        // that handler calls the bridge.
        assertEquals("javascript:onAndroidBackButtonPress();", web.lastEvaluatedJavascript)
        assertTrue(URL(web.lastLoadedUrl).readText().contains("function onAndroidBackButtonPress(){Android.invokeBackPress();}"))
        // The test makes the bridge call the page would make; home then shows FragmentHome again.
        page.invokeBackPress()
        assertTrue(stepUntil { shown(home) is FragmentHome })
    }

    @Test
    fun timerPushWithoutImageShowsTheCountdownAndItsTapOpensTheNamedPage() {
        // Push times are in seconds: the countdown starts now and ends 3600 s later.
        val now = System.currentTimeMillis() / 1000
        val push = RemoteMessage.Builder("app@push").setData(mapOf("push_from" to "moengage", "isMoengage" to "0",
            "timer_end_time" to (now + 3600).toString(), "start_time" to now.toString(), "title_text" to "Offer ends soon",
            "screen_name" to "MATH_GYM")).build()
        // The messaging service handles the push by starting a service, captured from the shadow
        // below.
        Robolectric.buildService(FreshchatMesssagingService::class.java).create().get().onMessageReceived(push)
        var play: Intent? = null
        assertTrue(stepUntil { shadowOf(app).nextStartedService?.also { play = it } != null })
        // startCommand(0, 1) passes flags 0 and start id 1, which puts the countdown notification
        // in the foreground.
        val timer = Robolectric.buildService(TimerService::class.java, play).create().startCommand(0, 1).get()
        assertNotNull(shadowOf(timer).lastForegroundNotification)

        // FLAG_NO_CREATE returns only a pending intent that already exists for SplashActivity with
        // request code 0, here the one the notification made; its saved intent carries the page to
        // open.
        val tap = PendingIntent.getActivity(app, 0, Intent(app, SplashActivity::class.java), PendingIntent.FLAG_NO_CREATE)
        val home = home(shadowOf(tap).savedIntent)
        assertTrue(stepUntil { shown(home) is MathGymFragment })
    }

    @Test
    fun aPushTappedWhileTheAppRunsOpensItsPage() {
        val running = home(trialUsed = false)   // home plays its top video
        // A non-null AppFlags.home is taken as the sign that home has finished starting.
        assertTrue(stepUntil { shown(running) is FragmentHome && AppFlags.home != null })
        // Each push reuses the signed-in user and goes through the splash with screen_name set to
        // the page.
        val push = { page: String -> home(Intent(app, SplashActivity::class.java).putExtra("screen_name", page), signedIn = true) }
        premium(push("ace_page"))
        val gym = push("MATH_GYM")
        assertTrue(stepUntil { shown(gym) is MathGymFragment })
        // Lets pending work from the last launch run before the test ends.
        step(1.0)
    }

    @Test
    fun shareRowSharesTheAppLink() {
        val home = home()
        home.onShareClick()
        val chooser = nextStarted()!!
        // The chooser wraps the share intent in EXTRA_INTENT; the text is read from that inner
        // intent.
        val text = (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // %3D is the encoded "=", so the link carries campaign_name=home_page inside an encoded
        // parameter.
        assertTrue(text, text.contains("https://links.example") && text.contains("campaign_name%3Dhome_page"))
    }

    @Test
    fun chapterAndPremiumLinksLandOnTheirPages() {
        // Puts serialized link data on a VIEW intent under the extra key the dynamic links library
        // reads when the app resolves a link.
        fun link(query: String) = Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/x")).also {
            SafeParcelableSerializer.serializeToIntentExtra(DynamicLinkData(null, "https://app.example/$query", 0, 0, null, null),
                it, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
        }
        // A link that reaches home while it shows (the router outlives the screens of earlier tests, which
        // would otherwise take its trigger first).
        listOf(DeepLinkRouter.navigationTrigger, DeepLinkRouter.navigationData).forEach { live ->
            val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(live)
            @Suppress("UNCHECKED_CAST")
            (observers as Iterable<Map.Entry<Observer<Any>, *>>).map { it.key }.forEach { live.removeObserver(it) }
        }
        val home = home()
        assertTrue(stepUntil { shown(home) is FragmentHome })
        // Hands the link to home directly; ace_page_details with these parameters opens the
        // premium page.
        home.handleDynamicLink(PendingDynamicLinkData(DynamicLinkData(null,
            "https://app.example/?campaign_name=ace_page_details&plan=monthly&coupon=SAVE20&term=1&userDetailsPage=0", 0, 0, null, null)))
        val url = shadowOf(premium(home).binding.webView).lastLoadedUrl
        // The URL carries the link's parameters in the app's fixed order, not the order they have
        // in the link.
        assertTrue(url, url.contains("&plan=monthly&userDetailsPage=0&term=1&coupon=SAVE20"))

        // A chapter link through the splash; loading the chapter's topics shows as a getTopics
        // request on the server.
        home(link("?campaign_name=chapter_index&isBook=1&subjectId=2&GradeId=5&boardId=1&bookId=7"))
        assertTrue(stepUntil { server.requests().contains("GET /v1/content/getTopics") })
    }
}
