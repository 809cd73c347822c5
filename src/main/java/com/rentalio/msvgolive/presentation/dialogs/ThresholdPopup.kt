/*
 * Shows a paywall dialog whose layout is chosen in onViewCreated from the WHICH_PLAN integer
 * argument, filled from plan data in AppState2.appConfig or, for plan 30, from a trial-expired
 * banner image in AppState2.appBanners. onCreateView must run first, because onViewCreated and
 * resetLoadingState both use the lateinit binding it inflates. Each click ends in one of two
 * paths. selectPlan hands a bundle to the host's FragmentInteraction. dismissWithLater logs a
 * dismissal. Both paths post WebViewEvent(1404) on the default EventBus and then dismiss.
 */
package com.rentalio.msvgolive.presentation.dialogs

import app.analytics.AnalyticsTracker
import app.analytics.WebViewEvent
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.ui.callbacks.ViewFocusListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.facebook.FacebookSdk
import com.rentalio.msvgolive.R
import app.databinding.QuizResultBinding
import app.listeners.FragmentInteraction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import app.feedback.CancelListener
import org.greenrobot.eventbus.EventBus
import app.prefs.AppFlags
import app.prefs.AppState2
import androidx.core.os.bundleOf
import app.feedback.ThresholdClickListener

class ThresholdPopup : DialogFragment() {	// Paywall popup; the WHICH_PLAN argument picks the layout (1, 2, 3 or 30)

	lateinit var binding: QuizResultBinding
	val scope = CoroutineScope(Dispatchers.Main)
	var listener: FragmentInteraction? = null
	/**
	 * Stays 0 when WHICH_PLAN is absent, which matches no branch of the layout switch, so the
	 * inflated layout is shown unchanged and only the click listeners are set.
	 */
	var planType = DEFAULT_PLAN
	var pendingLabel = ""
	var callFrom = ""

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

		super.onViewCreated(view, savedInstanceState)


		var whichPlanIsSet = false
		if (arguments != null && arguments?.containsKey("WHICH_PLAN") == true) {
			whichPlanIsSet = true
		}
		if (whichPlanIsSet) planType = arguments?.getInt("WHICH_PLAN")!!

		if (arguments != null && arguments?.containsKey("CALL_FROM") == true) {
			// If the key is present but maps to null, toString() stores the literal text "null",
			// which is later sent as the "Page On" value.
			callFrom = arguments?.getString("CALL_FROM").toString()
		}


		// A value outside 1, 2, 3 and 30 leaves every view as inflated.
		when (planType) {
			// Plan 1 fills two sets of text views in the right panel, the first from the prepaid
			// plan and the second from the postpaid plan.
			1 -> {
				binding.rightPanel.visibility = View.VISIBLE
				binding.leftPanel.visibility = View.GONE
				binding.cardThird.visibility = View.VISIBLE
				binding.cardSecond.visibility = View.VISIBLE
				binding.actionText.text = getString(R.string.text_with_msvgo_prepaid_or_postpaid)

				// When planList or prepaid is null, these views keep the text from the layout.
				if (AppState2.appConfig?.planList != null) {
					val prepaid = AppState2.appConfig?.planList?.prepaid
					if (prepaid != null) {
						binding.valueText.text = prepaid.plan_type
						// The price is the rupee_symbol string followed by the price value, so a
						// price of 99 reads as that symbol then 99.
						val price = getString(R.string.rupee_symbol).plus(prepaid.price)
						binding.detailText.text = price
						binding.labelText.text = prepaid.plan_description
						binding.scoreText.text = prepaid.plan_access
						binding.noteText.text = prepaid.plan_button
					}
				}

				if (AppState2.appConfig?.planList != null) {
					val postpaid = AppState2.appConfig?.planList?.postpaid
					if (postpaid != null) {
						binding.footerText.text = postpaid.plan_type
						binding.timeText.text = getString(R.string.rupee_symbol).plus(postpaid.price)
						binding.subtitleText.text = postpaid.plan_description
						binding.titleText.text = postpaid.plan_access
						binding.hintText.text = postpaid.plan_button
					}
				}

			}

			// Plan 2 shows only the left panel, which holds the mobile-number form handled by
			// submitButton and showMobileError.
			2 -> {
				binding.rightPanel.visibility = View.GONE
				binding.leftPanel.visibility = View.VISIBLE
				binding.secondIncludedBinding.inputText.onFocusChangeListener = ViewFocusListener(this@ThresholdPopup)
			}

			3 -> {
				// Unlike plan 1, every visibility change in this branch is skipped when planList
				// is null, not just the text filling.
				if (AppState2.appConfig?.planList != null) {

					val prepaid = AppState2.appConfig?.planList?.prepaid
					if (prepaid != null) {
						binding.valueText.text = prepaid.plan_type
						val price = getString(R.string.rupee_symbol).plus(prepaid.price)
						binding.detailText.text = price
						binding.labelText.text = prepaid.plan_description
						binding.scoreText.text = prepaid.plan_access
						binding.noteText.text = prepaid.plan_button
					}

					binding.actionText.text = getString(R.string.text_with_premium)
					binding.summaryText.visibility = View.VISIBLE
					binding.leftPanel.visibility = View.GONE
					binding.cardSecond.visibility = View.GONE
					binding.cardFirst.visibility = View.GONE
					binding.cardThird.visibility = View.VISIBLE
					binding.rightPanel.visibility = View.VISIBLE
					// A float passed to textSize is read as sp.
					binding.labelText.textSize = 17f
				}
			}

			30 -> {
				if (AppState2.appConfig?.planList != null) {
					binding.labelText.textSize = 16f

					binding.summaryText.visibility = View.GONE
					binding.leftPanel.visibility = View.GONE
					binding.cardSecond.visibility = View.GONE
					binding.cardFirst.visibility = View.GONE
					binding.cardThird.visibility = View.GONE
					binding.rootLayout.visibility = View.VISIBLE

					// Any null link in this chain makes banner null, which skips the image load.
					val banner = AppState2.appBanners?.appBanners?.trialConfig?.expired

					// Stored even when no banner is configured
					AppFlags.couponCode = banner?.coupon.toString()

					banner?.images?.let { imageList ->

						// Show one of the configured images at random
						val randomIndex = if (imageList.size > 1){

							(0 until imageList.size).random()

						}else{

							// Index 0 is used for a single-image list, and for larger lists any
							// index from 0 to size minus 1 can be picked, such as 0, 1 or 2 for
							// three images.
							0

						}

						// Glide is bound to the application context, so the load follows the
						// application lifecycle rather than this dialog's. The half-size thumbnail
						// shows first, and DATA caches the source bytes on disk.
						Glide.with(FacebookSdk.getApplicationContext())
							.load(imageList[randomIndex])
							.thumbnail(0.5f)
							.diskCacheStrategy(DiskCacheStrategy.DATA)
							.into(binding.includedBinding.imageView)

					}

				}
			}

		}

		binding.statusText.setOnClickListener { dismissWithLater() }


		binding.cardFirst.setOnClickListener {
			trackPrepaidSelected()
		}

		binding.hintText.setOnClickListener { dismissWithLater() }

		binding.cardSecond.setOnClickListener {
			trackPostpaidSelected()
		}

		binding.noteText.setOnClickListener { dismissWithLater() }


		// The same card selects prepaid with tracking under plan 1, and the three-month detail
		// page under plans 3 and 30. Under any other plan a click does nothing.
		binding.cardThird.setOnClickListener {
			when (planType) {
				1 -> {
					trackPrepaidSelected()
				}

				3, 30 -> {
					selectPlan(3)
				}
			}
		}
		binding.summaryText.setOnClickListener {
			selectPlan(3)
		}

		binding.secondIncludedBinding.submitButton.setOnClickListener(ThresholdClickListener(this, 9))
		binding.secondIncludedBinding.subtitleText.setOnClickListener {
			dismissWithLater()
		}

		// These two cards belong to the plan-30 banner layout: the second upgrades and the first
		// dismisses.
		binding.includedBinding.secondCard.setOnClickListener{
			selectPlan(3)
		}

		binding.includedBinding.firstCard.setOnClickListener {
			dismissWithLater()
		}

	}




	companion object {
		const val DEFAULT_PLAN = 0
		/**
		 * Hides the progress bar and re-enables submit. The dialog's view must have been created,
		 * or the lateinit binding throws.
		 */
		fun resetLoadingState(dialog: ThresholdPopup) = dialog.binding.run {
			progressBar.visibility = View.GONE
			secondIncludedBinding.submitButton.isEnabled = true
		}
	}

	private val paymentUrl by lazy {
		String.format("https://payments.example/payment_popup?type=%s", planType)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

		binding = DataBindingUtil.inflate(inflater, R.layout.dialog_threshold_popup, container, false)

		// The no-title feature is requested here, before DialogFragment attaches this view as the
		// dialog content, since window features cannot be requested after content is set.
		if (dialog != null && dialog?.window != null) {
			dialog?.window ?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
			dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
		}

		return binding.root
	}

	override fun onAttach(context: Context) {


		// The host context must implement FragmentInteraction; otherwise this cast throws
		// ClassCastException on attach.
		listener = context as FragmentInteraction
		super.onAttach(context)
	}



	override fun onDetach() {

		super.onDetach()
		// After detach, selectPlan still dismisses but no longer notifies the host.
		listener = null
	}

	override fun onDestroyView() {

		super.onDestroyView()
	}

	override fun onDestroy() {

		// Cancelling here stops any coroutine launched in this scope when the fragment is
		// destroyed.
		scope.cancel()
		super.onDestroy()
	}

	override fun onStart() {

		super.onStart()
		// The width fills the screen and the height wraps the content, then a transparent
		// background inset by 30 pixels on each side leaves a margin around the card.
		dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
		val drawable = ColorDrawable(Color.TRANSPARENT)
		val insetDrawable = InsetDrawable(drawable, 30)
		dialog!!.window!!.setBackgroundDrawable(insetDrawable)
		dialog?.setOnCancelListener(CancelListener(this))

		// Back presses and outside touches no longer close the dialog, so closing goes through the
		// click handlers.
		dialog?.setCancelable(false)

	}

	/**
	 * Toggles the error message and switches the input card's stroke between the error colour and
	 * the normal colour.
	 */
	fun showMobileError(show: Boolean) {

		if (show) {
			binding.secondIncludedBinding.titleText.visibility = View.VISIBLE
			binding.secondIncludedBinding.titleText.text = getString(R.string.invalid_mobile_number)
			binding.secondIncludedBinding.inputCard.setStrokeColor(ContextCompat.getColor(requireContext(), R.color.otp_edit_text_error_color))
		} else {
			binding.secondIncludedBinding.titleText.visibility = View.GONE
			binding.secondIncludedBinding.inputCard.setStrokeColor(ContextCompat.getColor(requireContext(), R.color.google_btn_stroke_color))
		}
	}

	fun trackPrepaidSelected() {
		selectPlan(1)

		val props = mutableMapOf<String, Any>().apply {
			put("Popup Type", "Type 1")
		}
		AnalyticsTracker.trackEventWithAttributes("Paywall Prepaid selected", props)
	}

	fun trackPostpaidSelected() {
		selectPlan(2)

		// Postpaid can be picked from plan 1 or from other layouts, so the popup type is recorded
		// as Type 1 or Type 2, whereas prepaid always records Type 1.
		val props = mutableMapOf<String, Any>().apply {
			if(planType == 1){
				put("Popup Type", "Type 1")
			}else{
				put("Popup Type", "Type 2")
			}

		}
		AnalyticsTracker.trackEventWithAttributes("Paywall Postpaid selected", props)
	}

	/**
	 * Maps 1 to "prepaid", 2 to "postpaid" and any other value to
	 * "PREPAID_THREE_MONTH_DETAIL_PAGE", so selectPlan(3) sends the detail page. Here WHICH_PLAN
	 * holds a string, not the integer this dialog reads from its own arguments.
	 */
	fun selectPlan(plan: Int) {
		val bundle = bundleOf(
			if (plan == 1) "WHICH_PLAN" to "prepaid"
			else if (plan == 2) "WHICH_PLAN" to "postpaid"
			else "WHICH_PLAN" to "PREPAID_THREE_MONTH_DETAIL_PAGE"
		)

		// Only the plan-30 trial-expired popup logs these two upgrade events, and the first also
		// carries the CALL_FROM origin.
		if(planType == 30){

			AnalyticsTracker.trackEventWithAttributes("Free Trial Ended Pop Up", mutableMapOf<String, Any>().apply {
				put("Page On", callFrom)
				put("Action", "Upgrade Clicked")
			})
			AnalyticsTracker.trackEventWithAttributes("Var FT Expired Pop Up", mutableMapOf<String, Any>().apply {
				put("Action", "Upgrade Clicked")
			})

		}

		// The event is posted and the host notified before dismiss, while the fragment is still
		// attached and listener is set.
		EventBus.getDefault().post(WebViewEvent(1404))
		listener?.onPlanSelected(bundle)
		dismiss()
	}



	fun dismissWithLater() {

		// Every dismissal is logged with the text_may_be_later string as its label, whatever view
		// was clicked.
		AnalyticsTracker.trackPaywallDismissed(resources.getString(R.string.text_may_be_later))

		if(planType == 30){

			AnalyticsTracker.trackEventWithAttributes("Free Trial Ended Pop Up", mutableMapOf<String, Any>().apply {
				put("Page On", callFrom)
				put("Action", "Dismiss")
			})

		}

		EventBus.getDefault().post(WebViewEvent(1404))
		dismiss()
	}



}

// A mobile number the phone pattern accepts.
private fun String.isValidMobile() = android.util.Patterns.PHONE.matcher(this).matches()
