/*
 * Shows a bottom-sheet prompt on leaving the app, filled with one exit promo picked at random from
 * AppState2.appConfig. onCreate sets the theme, onCreateDialog builds a draggable sheet,
 * onCreateView inflates the binding, and onViewCreated wires the click listeners and fills in the
 * texts and image. Every field access depends on binding having been set in onCreateView first. A
 * click first logs an analytics event and then either dismisses the sheet or closes every activity
 * in the task.
 */
package app.learn.dialogs

import app.analytics.AnalyticsTracker
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.activities.HomeActivity
import app.databinding.ActionButtonsLayoutBinding
import app.model.PromoCard
import app.prefs.AppHelper
import app.prefs.AppState2

 class AppExitDialog : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Set only when the config holds at least one exit entry; onClick never reads it, so clicks
     * work even when it stays unassigned.
     */
    private lateinit var appExitDetails: PromoCard

    lateinit var binding: ActionButtonsLayoutBinding
 /**
  * Matches the clicked view by identity: ivCorrect and btnNo both log the same event and dismiss,
  * while btnYes logs and calls finishAffinity, which assumes the host context is a HomeActivity
  * (the cast throws otherwise).
  */
 override fun onClick(v: View?) {
        when(v) {
            binding.ivCorrect, binding.btnNo -> {
                val setvart = AnalyticsParams.params("Button Clicked","Exit app")
                AnalyticsTracker.trackEventWithAttributes("Exit app pop up clicked",setvart)
                dismiss()
            }
            binding.btnYes -> {
                val setvart = AnalyticsParams.params("Button Clicked","Continue learning")
                AnalyticsTracker.trackEventWithAttributes("Exit app pop up clicked",setvart)
                (context as HomeActivity).finishAffinity()
            }
            else -> { }
        }
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        binding.btnNo.setOnClickListener(this)
        binding.btnYes.setOnClickListener(this)
        binding.ivCorrect.setOnClickListener(this)

        val userCfg = AppState2.appConfig    // contains config.appExit
        val exitList  = userCfg?.appExit

        // On a null or empty list the views keep their layout defaults; the listeners above are
        // already attached.
        if (exitList.isNullOrEmpty()) return
        // pick ONE at random (0 … n-1)
        val randomIndex = (0 until exitList.size).random()

        // With three entries, randomIndex is 0, 1 or 2, each equally likely.
        appExitDetails = exitList[randomIndex]
        /* ---------- populate views ---------- */

        appExitDetails.images?.takeIf { it.isNotEmpty() }?.let {
            // Only the first image URL is used; with null or empty images ivWrong is left
            // untouched.
            AppHelper.loadImage(
                url           = it[0],
                imageview     = binding.ivWrong,
                placeholder = R.drawable.exit_popup_placeholder
            )
        }

        binding.tvQuestion.text = appExitDetails.title
        binding.tvSelectedOption  .text = appExitDetails.description

        binding.btnYes.text = appExitDetails.cta1
        binding.btnNo.text = appExitDetails.cta2
    }


    /* --- lifecycle --- */
    override fun onCreate(s: Bundle?) {
        super.onCreate(s)
        setStyle(STYLE_NORMAL, R.style.BoardDetailsBottomSheetDialogTheme)
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme).apply {
            // The sheet container is looked up by the Material id once the dialog shows; the !!
            // throws if it is absent.
            setOnShowListener { d ->
                val bs = (d as BottomSheetDialog)
                    .findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
                BottomSheetBehavior.from(bs).apply {
                    isDraggable  = true
                }
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, s: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_app_exit, container, false)
        return binding.root
    }
    override fun onDestroyView() { super.onDestroyView() }

    override fun onStart() {
        super.onStart()
        // Only outside touches are blocked; the dialog itself stays cancelable.
        dialog?.setCanceledOnTouchOutside(false)
    }

    companion object {
        const val STYLE_NORMAL = 0
    }



}
