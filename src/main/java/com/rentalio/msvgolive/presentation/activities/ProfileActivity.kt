/*
 * Runs the profile screen. onCreate binds the layout, routes its clickable views to the one
 * onClick dispatcher and calls initialize, which applies config-driven visibility, settles the
 * display language and then either redraws the subscription card or refetches the user. Most state
 * lives in the shared AppState2 object: callUserDetailsApi replaces the stored token, user info
 * and banner on a 200 reply, then calls refreshStatus and initView to redraw from it. Picking a
 * language writes tagSeven, posts the setting to the server and refetches user details, while a
 * blocking please-wait dialog stays up until dismissDialog runs in those fetch or error paths.
 * lastLanguage snapshots the language at start so onBackPressed can restart HomeActivity when it
 * differs.
 */
package com.rentalio.msvgolive.presentation.activities

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.analytics.ActivityEvent
import app.analytics.AnalyticsLogger
import app.analytics.ConnectivityLiveData
import app.analytics.Typefaces
import app.listeners.ConnectionListener as PopupCallback
import reedsolomon.MultiTypeWrapper
import com.facebook.FacebookSdk
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.application.MSVGoApplication
import app.databinding.HomeScreenBinding
import app.videoplayer.NoInternetDialog
import app.feedback.HelpDeskDialog
import app.fragments.ContextToastTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import app.prefs.AppFlags
import app.prefs.AppHelper
import app.prefs.AppNavigationState
import app.prefs.AppSession
import app.prefs.AppState2
import app.requests.SettingsRequest
import app.ui.callbacks.BaseActivity
import app.ui.callbacks.ProfilePlanListCoroutine
import app.ui.callbacks.ActionClickListener
import app.ui.callbacks.ResultObserver
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Acts as the click listener for its own views and as the ConnectionListener (imported as
 * PopupCallback), whose onPopupRequested shows the same no-internet dialog used by onClick.
 */
class ProfileActivity : BaseActivity(), View.OnClickListener, PopupCallback {


    /**
     * Holds the latest no-internet dialog so showLoadingPopup can dismiss it before building
     * another.
     */
    var loadingPopup: NoInternetDialog? = null

    /**
     * Dismissing the previous dialog first keeps repeated offline taps from stacking several
     * no-internet dialogs.
     */
    fun showLoadingPopup() {
        loadingPopup?.dialog?.dismiss()
        loadingPopup = NoInternetDialog(this, 0)
    }
    // Store last language
    private var lastLanguage = ""

    private lateinit var _freshChatConnect: MultiTypeWrapper

    // In airplane mode posts the notice task and returns false; otherwise reports whether
    // a cellular, Wi-Fi or ethernet connection is available
    private fun isInternetAvailable(): Boolean {
        // Reads the global airplane setting with a default of 0, so a missing setting counts as
        // airplane mode off.
        if (Settings.Global.getInt(contentResolver, "airplane_mode_on", 0) != 0) {
            Handler(Looper.getMainLooper()).post(ContextToastTask(this, 1))
            return false
        }
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From Android Q the active network's capabilities are checked, and only cellular, Wi-Fi
        // and ethernet transports count; no active network gives null capabilities and so false.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
            networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        } else {
            // Older versions fall back to NetworkInfo, where a connection still being set up also
            // counts as available.
            val activeNetworkInfo = manager.activeNetworkInfo
            activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
        }
    }


    /**
     * Hides the toolbar progress bar that refreshStatus shows while plan data or user details
     * load.
     */
    fun hideLoader() {
        _view.toolbarBinding.progressBar.visibility = View.GONE
    }

    /**
     * Shows the same toolbar progress bar that hideLoader hides.
     */
    fun showLoader() {
        _view.toolbarBinding.progressBar.visibility = View.VISIBLE
    }

    /**
     * Opens invoice in WebView
     */
    fun openInvoice(invoiceId: String) {
        // getString substitutes the auth token and invoice id into the invoice_url resource, and
        // the result is appended to AppSession.baseUrl; onClick passes an empty id here.
        openWebView(
            AppSession.baseUrl + String.format(
                getString(R.string.invoice_url, AppState2.authToken, invoiceId)
            ),
            "VIEW_INVOICE",
            ""
        )
    }

    /**
     * Open web view
     */
    fun openWebView(url: String?, title: String?, section: String?) {
        // Passes the url as "path", the section as "icon_text" and the title as "screen_name";
        // callers give title and section in that order, so the two are swapped relative to their
        // extra names.
        startActivity(
            Intent(
                this,
                WebViewSupport::class.java
            ).apply {
                // The new-task flag replaces any flags on the intent.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("path", url)
                putExtra("icon_text", section)
                putExtra("screen_name", title)
            }
        )
        // The slide-in animation is set right after startActivity so it applies to this
        // transition.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }




    /**
     * Sync user preferred language with server
     */
    fun callUserSettingAPI() {
        // Uses AppHelper's connectivity check rather than isInternetAvailable; when offline the
        // method does nothing.
        if (AppHelper.isInternetConnected(this)) {
            // Set latest language in app
            AppHelper.setAppLocale(
                this@ProfileActivity,
                AppState2.userInfo?.tagSeven
            )
            // Redraws the labels right after the locale is set, so the screen shows the new
            // language before the network round trip finishes.
            updateTexts()

            // The server update and the refetch it triggers run off the main thread; only dialog
            // dismissal hops back to Main.
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    // A missing user or language is sent as an empty display_lang value.
                    val selectedLanguage = AppState2.userInfo?.tagSeven ?: ""
                    val settings: ArrayList<SettingsRequest.Setting> = arrayListOf(
                        SettingsRequest.Setting(settingName = "display_lang", settingValue = selectedLanguage)
                    )
                    // Set settings to the user obj
                    val settingsRequest = SettingsRequest(settings)
                    // The !! throws when no app component is available, which lands in the catch
                    // below and dismisses the wait dialog.
                    val repository =
                        MSVGoApplication.getAppComponent(application as MSVGoApplication)!!
                    // The token is sent as a Bearer authorization value.
                    repository.updateUserSettings(
                        "Bearer " + AppState2.authToken,
                        settingsRequest
                    )

                    // Refresh user latest info
                    callUserDetailsApi(true)

                } catch (e: Exception) {
                    // Dialogs belong to the UI thread, so the failure path switches to Main before
                    // dismissing the wait dialog opened by onClick.
                    withContext(Dispatchers.Main) {
                        // Dismiss progress dialog
                        dismissDialog()
                    }
                }
            }
        }
    }

    // Opens Help desk system
    private fun openHelpDesk() {
        // The dialog is attached to this activity's fragment manager under the tag
        // "HelpDeskDialog".
        HelpDeskDialog(this).show(supportFragmentManager, "HelpDeskDialog")
    }





    /**
     * Turns a hex string into a one-state color list, for example "#28292D" into that opaque dark
     * gray; Color.parseColor throws IllegalArgumentException on a malformed string.
     */
    fun getColorStateListFromHex(hex: String): ColorStateList {
        return ColorStateList.valueOf(Color.parseColor(hex))
    }

    companion object {
        const val defaultIndex = 0

        /**
         * [ProfileActivity] - [dismissDialog] Method to dismiss progress dialogue
         */
        fun ProfileActivity.dismissDialog() {
            // The null-safe call makes this a no-op when showPleaseWait has not yet created a
            // dialog.
            progressDialog?.dismiss()
        }

    }

    // Fetch user latest info from server
    fun callUserDetailsApi(checkRefresh: Boolean) {
        // Offline, nothing is launched; in airplane mode isInternetAvailable has already posted
        // its notice.
        val hasInternet = isInternetAvailable()

        if (hasInternet) {
            // The fetch runs on IO; every state write and view update below happens inside
            // withContext(Main).
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    // Initialize api requester repository
                    val repository =
                        MSVGoApplication.getAppComponent(application as MSVGoApplication)!!
                    // Get user latest info from server
                    val dashboardResponse = repository.getUserDetails(AppState2.userId, true)

                    // Check it is null or not
                    if (dashboardResponse != null) {
                        // Back on main thread
                        withContext(Dispatchers.Main) {
                            // Check there is valid response from server
                            if (dashboardResponse.code == 200) {
                                // Update stored auth token
                                AppState2.authToken = dashboardResponse.authToken

                                // Set logged in user info
                                AppState2.userInfo = dashboardResponse.userPayload

                                // The banner is stored alongside the user for other screens to
                                // read from AppState2.
                                AppState2.banner=dashboardResponse.banner

                                // Save user attributes
                                dashboardResponse.userPayload?.userSettings?.let {
                                    // User settings are saved only when the payload carries them;
                                    // a null list leaves earlier saved attributes unchanged.
                                    AppHelper.saveUserAttributes(it)
                                }

                                // checkRefresh decides whether the subscription card is rebuilt;
                                // initView runs either way on a 200 reply.
                                if (checkRefresh) {
                                    refreshStatus()
                                }

                                // Dismiss progress dialog
                                dismissDialog()
                                // Load data
                                initView()

                            } else {
                                // Dismiss progress dialog
                                dismissDialog()
                            }

                        }
                    }

                } catch (e: Exception) {
                    // Back on main thread
                    withContext(Dispatchers.Main) {
                        // Log exception
                        AppHelper.logException(e, this@ProfileActivity)
                        // Dismiss progress dialog
                        dismissDialog()
                    }
                }
            }
        }
    }

    // Update subscription status
    fun refreshStatus() {
        // Three cases: a free subscription (isFree 1) fills the card, any other subscription loads
        // the plan list, and no subscription triggers a user refetch.
        val sub_Data = AppState2.userInfo?.subscription
        if (sub_Data != null) {
            // For example isFree 1 shows the upgrade container and button, while isFree 0 hides
            // the footer and fetches plans instead.
            if (sub_Data.isFree == 1) {
                _view.toolbarBinding.container.visibility = View.VISIBLE
                // Read by initialize when deciding whether to hide the upgrade button and message.
                subscriptionShown = true
                // Update premium button text
                _view.toolbarBinding.actionButton.text = sub_Data.premiumButton

                // All three flags must equal 1; for example isFree 1, freeTrialCheck 1 but an
                // inactive validity falls to the plain text branch below.
                val isFreeTrialActive = AppState2.userInfo?.subscription?.isFree == 1 &&
                        AppState2.userInfo?.freeTrialCheck == 1 &&
                        AppState2.userInfo?.freeTrialValidity?.isActive == 1

                if (isFreeTrialActive) {
                    // A missing trial end date becomes an empty string, which the check further
                    // down uses to hide the validity labels.
                    val endDate = AppState2.userInfo?.freeTrial?.endDate ?: ""

                        // The server value is read as "yyyy-MM-dd HH:mm:ss" and rewritten as day,
                        // full month name and year; both formatters use the default locale that
                        // initialize sets, so the month name follows the chosen language.
                        val formattedDate = if (!endDate.isNullOrEmpty()) {

                            SimpleDateFormat(
                                "dd MMMM yyyy",
                            ).format(
                                SimpleDateFormat(
                                    "yyyy-MM-dd HH:mm:ss"
                                ).parse(endDate)
                            )

                        } else {
                            ""
                        }

                    // Hide /show
                    _view.toolbarBinding.footerLayout.visibility = View.GONE
                    // The trial layout swaps the footer for the content layout and hides icon6.
                    _view.toolbarBinding.contentLayout.visibility = View.VISIBLE
                    _view.toolbarBinding.headerBinding.icon6.visibility = View.GONE

                    // Gray stroke, muted background and dark text mark the active trial plan card.
                    val strokeColor = getColorStateListFromHex("#C4C4C4")
                    val secondaryColor = getColorStateListFromHex("#7E858A")
                    val primaryColor = getColorStateListFromHex("#28292D")

                    // Apply theme to active plan card
                    _view.toolbarBinding.headerBinding.card1.setStrokeColor(strokeColor)

                    // The card background takes the muted color while the three labels take the
                    // dark one.
                    _view.toolbarBinding.headerBinding.card2.setCardBackgroundColor(secondaryColor)
                    _view.toolbarBinding.headerBinding.icon3.setTextColor(primaryColor)
                    _view.toolbarBinding.headerBinding.icon4.setTextColor(primaryColor)
                    _view.toolbarBinding.headerBinding.icon2.setTextColor(primaryColor)
                    // Update text details
                    _view.toolbarBinding.titleText.text = sub_Data.premiumButton
                    // Plan name, formatted end date, trailing text and the validity label fill the
                    // trial card.
                    _view.toolbarBinding.headerBinding.icon3.text = sub_Data.planName
                    _view.toolbarBinding.headerBinding.icon2.text = formattedDate
                    _view.toolbarBinding.headerBinding.icon1.text = sub_Data.textAfterButton
                    _view.toolbarBinding.headerBinding.icon4.text = getString(R.string.text_valid_till_)
                    // The validity count is inserted as a string into the text_validity_days
                    // format.
                    _view.toolbarBinding.headerBinding.icon5.text =
                        String.format(
                            getString(R.string.text_validity_days),
                            "${AppState2.userInfo?.freeTrialValidity?.validity}"
                        )

                    // With no end date, both the "valid till" label and the empty date label are
                    // hidden.
                    if (formattedDate.isEmpty()) {
                        _view.toolbarBinding.headerBinding.icon4.visibility=View.GONE
                        _view.toolbarBinding.headerBinding.icon2.visibility=View.GONE
                    }

                } else {
                    // Update text details
                    _view.toolbarBinding.messageText.text = sub_Data.displayText
                    // Non-trial free users get the display text, plan name and trailing text in
                    // the plain layout.
                    _view.toolbarBinding.primaryText.text = sub_Data.planName
                    _view.toolbarBinding.actionText.text = sub_Data.textAfterButton
                }
                // The card is filled, so the loader started by callers such as initialize for
                // FROM_PAYMENT is hidden.
                hideLoader()
            } else {
                // The footer stays hidden while the plan list is fetched.
                _view.toolbarBinding.footerLayout.visibility = View.GONE
                // Show loader animation
                showLoader()

                if (isInternetAvailable()) {
                    // The plan list coroutine receives this activity and runs on IO.
                    lifecycleScope.launch(Dispatchers.IO) { ProfilePlanListCoroutine(this@ProfileActivity).run() }
                } else {
                    // Offline, the loader is hidden at once because no fetch will end it.
                    hideLoader()
                }
            }
            // Refresh user attributes
            AnalyticsLogger.setUserAttributes(this)

        } else {
            // Same effect as showLoader; the refetch with checkRefresh true comes back here once a
            // subscription is known.
            _view.toolbarBinding.footerLayout.visibility = View.GONE
            // Show loader animation
            _view.toolbarBinding.progressBar.visibility = View.VISIBLE

            // fetch user latest data from server
            callUserDetailsApi(true)
        }


    }

    /**
     * Init field values on UI
     */
    fun initView() {
        // Redraws the identity fields from AppState2.userInfo; it runs after each successful user
        // fetch and on each resume.
        val user = AppState2.userInfo

        // The second let runs even when the user or first name is null, so the label is then set
        // to null and shows empty.
        user?.firstName?.let { it.trim() }.let {
            _view.actionText.text = it
        }

        // A school name gets a trailing comma; a null or empty name hides the label.
        if (!user?.schoolName.isNullOrEmpty()) {
            _view.noteText.text = user?.schoolName.toString().trim() + ","
        } else {
            _view.noteText.visibility = View.GONE
        }
        // An empty or null tagOne hides the summary label.
        user?.tagOne?.let { user.tagOne }.let {
            if (it?.isNotEmpty() == true) {
                _view.summaryText.text = it
            } else {
                _view.summaryText.visibility = View.GONE
            }
        }

        // A confirmed mobile number wins and is shown with a "+91 " prefix; otherwise a confirmed
        // email is shown, for example isMobileConfirmed 0 with isEmailConfirmed 1 shows the email;
        // with neither the label is hidden.
        if (user?.isMobileConfirmed == 1 && !user?.mobile.isNullOrEmpty()) {
            _view.buttonText.text = "+91 ${user?.mobile}"
        } else if (user?.isEmailConfirmed == 1 && !user?.email.isNullOrEmpty()) {
            _view.buttonText.text = user?.email
        } else {
            _view.buttonText.visibility = View.GONE
        }

        // Set board & grade information
        _view.titleText.text = String.format(
            resources.getString(R.string.text_home_board),
            user?.boardName, user?.gradeName
        )
    }

    /**
     * Set by refreshStatus when the free-subscription card has been filled.
     */
    private var subscriptionShown = false

    /**
     * Config flags apply only once AppState2.configLoaded is true, and each flag counts as enabled
     * when appConfig is null.
     */
    fun initialize() {
        if (AppState2.configLoaded) {
            // The chat entry hides completely when chatWithUs is false.
            _view.headerLayout.visibility =
                if ((AppState2.appConfig?.chatWithUs ?: true)) View.VISIBLE else View.GONE
            // INVISIBLE keeps the edit-profile row's space in the layout instead of collapsing it.
            _view.rootLayout.visibility =
                if ((AppState2.appConfig?.editProfile ?: true)) View.VISIBLE else View.INVISIBLE
            // The upgrade button and message hide only when upgrades are disabled in config and
            // the subscription card was already filled.
            if (!(AppState2.appConfig?.profileUpgradeNow ?: true) && subscriptionShown) {
                _view.toolbarBinding.actionButton.visibility = View.GONE
                _view.toolbarBinding.messageText.visibility = View.GONE
            }
            // The language row hides when profileLanguageChange is false.
            _view.secondRow.visibility =
                if ((AppState2.appConfig?.profileLanguageChange ?: true)) View.VISIBLE else View.GONE
        }
        // Load content
        updateTexts()

        // A stored language is applied to the process; with none, the branch below picks one from
        // the system language.
        if (!AppState2.userInfo?.tagSeven.isNullOrEmpty()) {
            var language = AppState2.userInfo?.tagSeven
            // A WebView is created and destroyed before the locale change, and any exception from
            // that or the locale update is dropped so setup continues.
            try {
                // Initialize device web view
                WebView(FacebookSdk.getApplicationContext()).destroy()
                // Set user preferred language
                if (language.isNullOrEmpty()) {
                    language = Locale.getDefault().language
                    AppState2.userInfo?.tagSeven = language
                }
                // Setting both the default locale and the resources configuration makes resource
                // strings and default-locale date formatting follow the chosen language.
                val locale = Locale(language ?: "")
                Locale.setDefault(locale)
                val config = resources.configuration
                config.setLocale(locale)
                resources.updateConfiguration(config, resources.displayMetrics)
            } catch (e: Exception) {
            }
            // Labels are reloaded after the configuration change so they come from the new
            // locale's resources.
            updateTexts()
            // Update language buttons with user preferred language
            updateLanguageButtons()
            // priceText is the Hindi button and ratingText the English one, matching what their
            // click branches store.
            if (AppState2.userInfo?.tagSeven == "hi") {
                highlightSelectedLanguage(_view.priceText)
            } else {
                highlightSelectedLanguage(_view.ratingText)
            }
        } else {
            // Check system language
            val systemLanguage = Locale.getDefault().language
            // Simulating a click runs the full onClick path: the connectivity check, storing
            // tagSeven, the settings call and the wait dialog; offline only the popup appears and
            // no language is stored.
            if (systemLanguage == "hi") {
                _view.priceText.callOnClick()
            } else {
                _view.ratingText.callOnClick()
            }
        }
        // Taken after any simulated click has stored a language, so an automatic choice is not
        // later treated as a user change by onBackPressed.
        lastLanguage = AppState2.userInfo?.tagSeven.toString()
        // Only FROM_PAYMENT triggers work here; OPEN_CHAT is handled in onResume, and any other
        // callFrom value skips refreshStatus.
        if (intent.hasExtra("callFrom")) {
            callFrom = intent.getStringExtra("callFrom").toString()
            if (callFrom == "FROM_PAYMENT") {
                // Coming from payment, the card is rebuilt from freshly fetched user data rather
                // than from the stored subscription.
                _view.toolbarBinding.footerLayout.visibility = View.GONE
                // Show loader animation
                showLoader()
                // fetch user latest data from server
                callUserDetailsApi(true)
            } else if (callFrom == "OPEN_CHAT") {
                // Nothing to do here; onResume closes the screen
            }
        } else {
            // Without a callFrom extra, the card is built from the subscription already held in
            // AppState2.
            refreshStatus()
        }
    }

    /**
     * [ProfileActivity] void showPleaseWait() {
     * Used to show please wait dialog
     */
    fun showPleaseWait() {
        // Init dialog
        val builder = AlertDialog.Builder(this)
        // Non-cancelable, so the user cannot dismiss the wait dialog by pressing back or tapping
        // outside; dismissDialog must close it.
        builder.setCancelable(false)
        builder.setView(R.layout.dialog_please_wait)
        // Each call replaces the stored reference, so dismissDialog reaches only the most recently
        // created dialog.
        progressDialog = builder.create()
        progressDialog?.show()
    }

    /**
     * Shared by showPleaseWait and the companion's dismissDialog extension.
     */
    private var progressDialog: AlertDialog? = null

    // Set screen texts in the current language
    fun updateTexts() {
        // Set app version
        _view.tagText.text = String.format(
            getString(R.string.text_version),
            getString(R.string.version_name)
        )

        // Each label is read from resources at call time, so calling this after a locale change
        // redraws them in the new language.
        _view.captionText.text = resources.getString(R.string.text_profile)
        _view.timeText.text = resources.getString(R.string.text_edit)
        _view.dateText.text = resources.getString(R.string.text_choose_language)
        _view.errorText.text = resources.getString(R.string.help_desk)
        _view.detailText.text = resources.getString(R.string.text_terms)
        _view.statusText.text = resources.getString(R.string.text_privacy)
        _view.badgeText.text = resources.getString(R.string.text_logout)
        _view.toolbarBinding.secondaryText.text = resources.getString(R.string.text_subscription)

    }

    /**
     * The selected look is the selected background, the selected text color and a bold typeface;
     * callers reset both buttons with updateLanguageButtons first.
     */
    fun highlightSelectedLanguage(selectedTextView: TextView) {
        selectedTextView.background =
            selectedTextView.resources.getDrawable(R.drawable.profile_lang_selected_bg)
        selectedTextView.setTextColor(selectedTextView.resources.getColor(R.color.profile_lang_selected_color))
        selectedTextView.typeface = Typeface.DEFAULT_BOLD
    }

    // Update language buttons layout
    fun updateLanguageButtons() {
        // Update hindi button layout
        _view.priceText.background =
            _view.priceText.resources.getDrawable(R.drawable.profile_lang_unselected_bg)
        // Both buttons return to the unselected background and color before one is highlighted.
        _view.priceText.setTextColor(_view.priceText.resources.getColor(R.color.profile_lang_unselected_color))
        try {
            // A failure to load the Hindi font leaves the button's current typeface in place.
            _view.priceText.typeface = ResourcesCompat.getFont(this, R.font.hindiupdated)
        } catch (e: Exception) {
        }

        // Update english button layout
        _view.ratingText.background =
            _view.ratingText.resources.getDrawable(R.drawable.profile_lang_unselected_bg)
        _view.ratingText.setTextColor(_view.ratingText.resources.getColor(R.color.profile_lang_unselected_color))
        // The English font load has no guard, so a failure here propagates to the caller.
        _view.ratingText.typeface =
            ResourcesCompat.getFont(this, R.font.medium)
    }


    /**
     * Routes every listener set in onCreate by comparing the clicked view with the bound views;
     * most actions first check connectivity and show the no-internet popup when offline.
     */
    override fun onClick(v: View) {

        // These three views all open the logout confirmation.
        if (v == _view.badgeText || v == _view.coverImage || v == _view.footerLayout) {
            if (isInternetAvailable()) {
                // The content root is passed as parent with attachToRoot false so the popup's
                // layout params resolve without attaching it.
                val viewGroup = findViewById<ViewGroup>(android.R.id.content)
                val alertDialogView = LayoutInflater.from(this)
                    .inflate(R.layout.logout_popup, viewGroup, false)
                val alertDialogBuilder =
                    AlertDialog.Builder(this).setView(alertDialogView)
                val alertDialog = alertDialogBuilder.create()
                alertDialog.show()
                // Touches outside do not close the popup; only the two buttons or the back key do.
                alertDialog.setCanceledOnTouchOutside(false)

                // Bind yes button
                val logoutButton: TextView = alertDialogView.findViewById(R.id.btn_yes)
                // Logout (ActionClickListener kind 0) receives the dialog itself.
                logoutButton.setOnClickListener(ActionClickListener(this, alertDialog))

                // Bind no button
                val okButton: TextView = alertDialogView.findViewById(R.id.btn_no)
                // "No" only closes the popup.
                okButton.setOnClickListener { alertDialog.dismiss() }

            } else {
                // Show network error
                showLoadingPopup()

            }
        } else if (v == _view.headerLayout) {
            if (isInternetAvailable()) {
                openHelpDesk()
            } else {
                // Show network error
                showLoadingPopup()

            }
        } else if (v == _view.contentLayout) {
            if (isInternetAvailable()) {
                openWebView(
                    "https://portal.example/privacyanddata.html",
                    resources.getString(R.string.text_privacy), "W"
                )
            } else {
                // Show network error
                showLoadingPopup()

            }
        } else if (v == _view.loadingLayout) {
            if (isInternetAvailable()) {
                openWebView(
                    "https://portal.example/termsofuse.html",
                    resources.getString(R.string.text_terms), "h"
                )
            } else {
                // Show network error
                showLoadingPopup()

            }
        } else if (v == _view.subtitleText) {
            // subtitleText works as a back button and goes through the language check in
            // onBackPressed.
            onBackPressed()
        } else if (v == _view.timeText || v == _view.rootLayout || v == _view.countText) {
            // Board and grade ids are passed through HomeActivity's shared fields, not intent
            // extras, before BoardDetailsActivity starts with request code 100.
            HomeActivity.boardId = AppState2.userInfo?.boardId.toString()
            HomeActivity.gradeId = AppState2.userInfo?.gradeId.toString()
            startActivityForResult(Intent(this, BoardDetailsActivity::class.java).let {
                it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                it.putExtra("CALL_FROM", "EDIT_PROFILE")
                it
            }, 100)
            // The slide animation is skipped when AppFlags.forceRefresh is set.
            if (!AppFlags.forceRefresh) {
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        } else if (v == _view.toolbarBinding.actionButton || v == _view.toolbarBinding.titleText) {
            // Upgrade posts ActivityEvent(600) on the default EventBus and finishes directly,
            // which skips onBackPressed and its language-change restart.
            AnalyticsLogger.trackEvent("Upgrade from Profile Clicked")
            EventBus.getDefault().post(ActivityEvent(600))
            super.finish()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        } else if (v == _view.toolbarBinding.loaderBinding.textLabel) {
            if (isInternetAvailable()) {
                // Opens the invoice page with an empty invoice id.
                openInvoice("")
            } else {
                // Show network error
                showLoadingPopup()
            }
        } else if (v == _view.ratingText) {
            // English selection stores "en" before logging, so setUserAttributes below sees the
            // new language.
            if (isInternetAvailable()) {
                // Update language buttons layout
                updateLanguageButtons()
                // Highlight selected language button
                highlightSelectedLanguage(_view.ratingText)
                // Save selected language
                AppState2.userInfo?.tagSeven = "en"
                // Analytics properties
                val analyticsPropertiesCategory: MutableMap<String, Any> = LinkedHashMap()
                // Set app user language
                analyticsPropertiesCategory["Language Chosen"] = "English"
                // The chosen language is logged as the "Language Chosen" attribute of the event.
                AnalyticsLogger.trackEventWithAttributes(
                    "Default Language Changed",
                    analyticsPropertiesCategory
                )
                // Refresh user attributes
                AnalyticsLogger.setUserAttributes(this)
                // Save latest settings in server
                callUserSettingAPI()
                // Shown after the coroutine is launched; dismissal needs the main thread, which
                // stays busy until this handler returns, so the dialog exists before any dismiss
                // can run.
                showPleaseWait()
            } else {
                // Show network error
                showLoadingPopup()

            }
        } else if (v == _view.priceText) {
            // Hindi selection mirrors the English one but stores "hi" after the analytics event.
            if (isInternetAvailable()) {
                // Update language buttons layout
                updateLanguageButtons()
                // Highlight selected language button
                highlightSelectedLanguage(_view.priceText)
                // Analytics properties
                val analyticsPropertiesCategory: MutableMap<String, Any> = LinkedHashMap()
                // Set app user language
                analyticsPropertiesCategory["Language Chosen"] = "Hindi"
                // Logged with "Hindi" as the chosen language.
                AnalyticsLogger.trackEventWithAttributes(
                    "Default Language Changed",
                    analyticsPropertiesCategory
                )
                // Stored before setUserAttributes so the refreshed attributes carry the new
                // language.
                AppState2.userInfo?.tagSeven = "hi"
                AnalyticsLogger.setUserAttributes(this)
                // Save latest settings in server
                callUserSettingAPI()
                // Same ordering reason as in the English branch: the dialog is created before the
                // coroutine can dismiss it on Main.
                showPleaseWait()
            } else {
                // Show network error
                showLoadingPopup()

            }
        }
    }

    /**
     * Only delegates to the base class.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen is locked to portrait.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Connectivity changes are observed for this activity's lifecycle and handed to
        // ResultObserver.
        ConnectivityLiveData(this).observe(this, ResultObserver(this))
        // The binding must exist before any _view access, including the listener setup and
        // initialize below.
        _view = DataBindingUtil.setContentView<HomeScreenBinding>(
            this, R.layout.activity_profile
        )
        // Custom font file
        val fontPath = "msv_font.ttf"
        // Get a custom typeface
        typeface = Typefaces.getTypeface(this, fontPath)

        // Each of these views sends its clicks to onClick.
        _view.badgeText.setOnClickListener(this)
        _view.headerLayout.setOnClickListener(this)
        _view.contentLayout.setOnClickListener(this)
        _view.loadingLayout.setOnClickListener(this)
        _view.subtitleText.setOnClickListener(this)
        _view.coverImage.setOnClickListener(this)
        _view.timeText.setOnClickListener(this)
        _view.rootLayout.setOnClickListener(this)
        _view.footerLayout.setOnClickListener(this)
        _view.toolbarBinding.actionButton.setOnClickListener(this)
        _view.toolbarBinding.titleText.setOnClickListener(this)
        _view.toolbarBinding.loaderBinding.textLabel.setOnClickListener(this)
        _view.ratingText.setOnClickListener(this)
        _view.priceText.setOnClickListener(this)
        // subtitleText and countText show single characters in the msv_font typeface, with
        // all-caps turned off for subtitleText.
        _view.subtitleText.typeface = typeface
        _view.subtitleText.text = "K"
        _view.subtitleText.isAllCaps = false
        _view.countText.typeface = typeface
        _view.countText.text = "J"

        // Initialize MultiTypeWrapper
        _freshChatConnect = MultiTypeWrapper(this, 3)


        // White status bar with dark icons
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Dark status bar icons need API 23; older versions keep a white bar with default icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        // The status bar is painted white to match.
        window.statusBarColor = Color.WHITE

        // Hide premium banner when the navigation bar flag is off
        if (AppState2.userInfo?.navigationBarFlag == 0) {
            // refreshStatus, run later from initialize, sets this container visible again when the
            // subscription is free.
            _view.toolbarBinding.container.visibility = View.GONE
        }
        // Load screen content
        initialize()

    }



    /**
     * Connection callbacks show the same no-internet dialog as offline clicks.
     */
    override fun onPopupRequested() {
        showLoadingPopup()
    }
    /**
     * A changed language or a pending force refresh restarts HomeActivity and clears this task's
     * stack; otherwise only this screen closes.
     */
    override fun onBackPressed() {
        // Respond to change of language
        if (lastLanguage != AppState2.userInfo?.tagSeven || AppFlags.forceRefresh) {
            // Pending navigation data and the refresh flag are cleared so HomeActivity starts
            // fresh and the next back press does not repeat the restart.
            AppNavigationState.pendingData = null
            AppFlags.forceRefresh = false
            // HomeActivity receives PROFILE_LANGUAGE_CHANGED under the "CALL_FROM" extra.
            val newIntent = Intent(this, HomeActivity::class.java)
            newIntent.putExtra("CALL_FROM", "PROFILE_LANGUAGE_CHANGED")
            startActivity(newIntent)
            // finishAffinity closes this activity and those below it in the task, leaving the new
            // HomeActivity.
            finishAffinity()
        }
        super.finish()
        // The slide-out animation plays on both paths.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    /**
     * Loaded in onCreate and applied to subtitleText and countText.
     */
    private var typeface: Typeface? = null

    /**
     * Assigned in onCreate; any access before that throws.
     */
    lateinit var _view: HomeScreenBinding

    /**
     * Only delegates to the base class.
     */
    override fun onDestroy() {

        super.onDestroy()
    }

    /**
     * initView runs on each resume, so edits made in BoardDetailsActivity show when the user
     * returns.
     */
    override fun onResume() {
        super.onResume()
        // Update profile info
        initView()
        // Fails early if the chat connector was never created
        _freshChatConnect
        // Respond to open chat intent
        if (callFrom == "OPEN_CHAT") {
            // With OPEN_CHAT the chat opens and this screen finishes straight away, so the profile
            // itself is not left on screen.
            _freshChatConnect.openChat()
            super.finish()
        }
    }

}
