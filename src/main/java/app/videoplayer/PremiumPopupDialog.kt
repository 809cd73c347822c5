/*
 * Dialog fragment for the premium upsell: it logs analytics when created and on each button tap.
 * It tells the BoardRequest listener whether the user dismissed, upgraded or closed it another
 * way. The binding made in onCreateView is used by onViewCreated and onClick, so both need the
 * view inflated first.
 */
package app.videoplayer

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.analytics.AnalyticsTracker
import app.databinding.TitleButtonBinding
import app.feedback.CancelListener
import app.listeners.BoardRequest
import com.rentalio.msvgolive.R

class PremiumPopupDialog(
    private val listener: BoardRequest,
    val screenName: String
) : DialogFragment(),
    View.OnClickListener {
    /**
     * Cleared by a button click before dismiss, so onDismiss does not also report
     * onDialogDismissed; any other way of closing keeps it true.
     */
    private var shouldNotifyDismiss = true
    private lateinit var _dialogView: TitleButtonBinding

    companion object {
        @JvmField
        val defaultValue = 0
    }

    override fun onClick(view: View) {
        if (view == _dialogView.titleText) {
            trackEvent("Dismissed Clicked on Premium Pop Up")
            shouldNotifyDismiss = false
            listener.onDismissClick()
            dismiss()
        } else if (view == _dialogView.actionButton) {
            trackEvent("Upgrade Clicked on Premium Pop Up")
            shouldNotifyDismiss = false
            listener.onUpgradeClick()
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME drops the default frame; getTheme returns the same style.
        setStyle(STYLE_NO_FRAME, R.style.VideoDialog)
        trackEvent("Upgrade to Premium Pop Up Shown")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View {
        _dialogView = DataBindingUtil.inflate(inflater, R.layout.dialog_premium, container, false)
        return _dialogView.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (shouldNotifyDismiss) {
            listener.onDialogDismissed()
        }
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        if (window != null) {
            // -2 is WRAP_CONTENT, so the window fits its content; the flag turns on the 0.7 dim
            // behind it.
            window.setLayout(-2, -2)
            val params = window.attributes
            params.dimAmount = 0.7f
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            window.attributes = params
        }
        // Set in onStart, so it replaces any cancel listener the dialog had before this point.
        dialog?.setOnCancelListener(CancelListener(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _dialogView.titleText.setOnClickListener(this)
        _dialogView.actionButton.setOnClickListener(this)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Adds the fragment with its own transaction instead of the base show; any exception, such
        // as a commit after state is saved, is only printed.
        try {
            val transaction = manager.beginTransaction()
            transaction.add(this, tag).commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun trackEvent(eventName: String) {
        // Each event carries one attribute, Page, set to screenName.
        val info: MutableMap<String, Any> = LinkedHashMap()
        info["Page"] = screenName
        AnalyticsTracker.AnalyticsLogger.trackEventWithAttributes(eventName, info)
    }

    override fun getTheme(): Int = R.style.VideoDialog
}
