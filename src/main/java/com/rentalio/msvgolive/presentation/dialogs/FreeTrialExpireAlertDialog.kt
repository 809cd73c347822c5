/*
 * Shows a full-screen trial reminder whose content depends on how many trial days remain.
 * onViewCreated reads the trial banner config and the user profile from AppState2 and picks the
 * last-day or the daily variant. It fills the texts from server values or string-resource
 * fallbacks, loads one randomly chosen image with Glide and stores that variant's coupon in
 * expiryText. The host activity, captured in onAttach, hears a "DaysLeft" dismissal, and cancels
 * go to a CancelListener. Two clickable views share FeedbackClickListener with codes 0 and 1, and
 * trackDismiss sends two dismissal analytics events.
 */
package com.rentalio.msvgolive.presentation.dialogs

import app.analytics.AnalyticsTracker
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.facebook.FacebookSdk
import com.rentalio.msvgolive.R
import app.databinding.CardContentBinding
import app.feedback.CancelListener
import feedback.FeedbackClickListener
import app.listeners.FragmentInteraction
import app.prefs.AppState2

class FreeTrialExpireAlertDialog : DialogFragment() {
    lateinit var binding: CardContentBinding
    /**
     * Coupon of the chosen variant; stays empty when neither branch in onViewCreated runs.
     */
    var expiryText: String = ""
    private var listener: FragmentInteraction? = null

    override fun onAttach(context: Context) {
        // The host must implement FragmentInteraction or this cast throws ClassCastException.
        listener = context as FragmentInteraction
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Light full-screen theme with no action bar; onCreateView then gives the window a
        // light-bluish status bar with dark icons.
        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_free_trial_expire_alert, container, false)
        val statusBarColor = ContextCompat.getColor(requireContext(), R.color.light_bluish)
        dialog?.window?.apply {
            // Fullscreen is cleared so the status bar shows and the colour set below is drawn.
            clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            this.statusBarColor = statusBarColor
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDialogDismissed("DaysLeft")
    }

    override fun onStart() {
        super.onStart()
        // Forces the dialog window to fill the screen in both directions.
        dialog?.window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        // CancelListener gets this fragment and runs when the dialog is cancelled, for example by
        // Back.
        dialog?.setOnCancelListener(CancelListener(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bannerData =
            AppState2.appBanners?.appBanners
        val freeTrialData = bannerData?.trialConfig
        val userInfo = AppState2.userProfile
        val daysLeft = userInfo?.freeTrialValidity?.daysLeft
        val validity = userInfo?.freeTrialValidity?.validity
        // Nothing is filled unless daysLeft is a non-empty string and validity is known; daysLeft
        // must also be numeric, since toInt throws NumberFormatException otherwise.
        if (daysLeft?.isNotEmpty() == true && validity != null) {
            val daysLeftInt = daysLeft.toInt()

            // With validity 7, daysLeft 1 takes the last-day branch and 2 to 6 take the daily
            // branch. Values of 0, or 7 and above, match neither, so the layout stays as inflated.
            when {

                // Last-day layout: the value row, container and divider are hidden, and the
                // separator and footer divider are shown.
                daysLeftInt == 1 -> {
                    val lastOneDay = freeTrialData?.lastDay
                    binding.valueText.visibility = View.GONE
                    binding.container.visibility = View.GONE
                    binding.separator.visibility = View.VISIBLE
                    binding.footerDivider.visibility = View.VISIBLE
                    binding.divider.visibility = View.GONE
                    if (!lastOneDay?.description.isNullOrEmpty()) {
                        binding.subtitleText.text = lastOneDay?.description.toString()
                    } else {
                        binding.subtitleText.text = getString(R.string.text_upgrade_to_premium_to)
                    }
                    if (!lastOneDay?.cta.isNullOrEmpty()) {
                        binding.button.text = lastOneDay?.cta.toString()
                    } else {
                        binding.button.text = getString(R.string.btn_upgrade_now)
                    }
                    val bannersImages = lastOneDay?.images
                    if (!bannersImages.isNullOrEmpty()) {
                        val size = bannersImages.size
                        // Picks one image at random when several are configured: a size of 3 gives
                        // index 0, 1 or 2.
                        val index = if (size > 1) (0 until size).random() else 0
                        val imageUrl = bannersImages[index]
                        binding.rightIcon.visibility = View.VISIBLE
                        // The application context ties the load to the app rather than to this
                        // fragment. thumbnail(0.5f) shows a half-size preview first, and DATA
                        // caches the downloaded source on disk.
                        Glide.with(FacebookSdk.getApplicationContext())
                            .load(imageUrl)
                            .thumbnail(0.5f)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .into(binding.rightIcon)
                    }
                    // toString on a null coupon stores the text "null", not an empty string.
                    expiryText = lastOneDay?.coupon.toString()
                }

                daysLeftInt in 2..<validity -> {
                    val daily = freeTrialData?.daily
                    // The raw day count is shown as the title, for example "5".
                    binding.titleText.text = daysLeft
                    if (!daily?.tile.isNullOrEmpty()) {
                        binding.valueText.text = daily?.tile
                    } else {
                        binding.valueText.text = getString(R.string.text_welcome_back)
                    }
                    if (!daily?.description.isNullOrEmpty()) {
                        // The server description is used as the format pattern: "%s days left"
                        // with daysLeft "5" gives "5 days left".
                        val description = String.format(daily?.description.toString(), daysLeft)
                        binding.subtitleText.text = description
                    } else {
                        val freeTrial = getString(R.string.text_free_trials)
                        val description = String.format(freeTrial, daysLeft)
                        binding.subtitleText.text = description
                    }
                    if (!daily?.cta.isNullOrEmpty()) {
                        binding.button.text = daily?.cta.toString()
                    } else {
                        binding.button.text = getString(R.string.btn_upgrade_now)
                    }
                    val bannersImages = daily?.images
                    if (!bannersImages.isNullOrEmpty()) {
                        val size = bannersImages.size
                        val index = if (size > 1) (0 until size).random() else 0
                        val imageUrl = bannersImages[index]
                        binding.leftIcon.visibility = View.VISIBLE
                        Glide.with(FacebookSdk.getApplicationContext())
                            .load(imageUrl)
                            .thumbnail(0.5f)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .into(binding.leftIcon)
                    }
                    // As in the last-day branch, a null coupon becomes the text "null".
                    expiryText = daily?.coupon.toString()
                }
            }
        }

        // Both views share one listener type; the second argument, 0 for the button and 1 for the
        // footer text, tells them apart.
        binding.button.setOnClickListener(FeedbackClickListener(this, initialValue))
        binding.footerText.setOnClickListener(FeedbackClickListener(this, 1))
    }

    /**
     * Sends two dismissal events, one for the home-page pop-up and one for the free-trial-active
     * pop-up, each with its own attribute map.
     */
    fun trackDismiss() {
        val parentEventMap = LinkedHashMap<String, Any>()
        parentEventMap["Page On"] = "Home Page"
        parentEventMap["Action"] = "Dismiss"
        AnalyticsTracker.trackEventWithAttributes("Free Trial On Pop Up", parentEventMap)

        val eventMap = LinkedHashMap<String, Any>()
        eventMap["Action"] = "Dismissed"
        AnalyticsTracker.trackEventWithAttributes("Var FT Active Pop Up", eventMap)
    }

    companion object {
        const val initialValue = 0
    }
}
