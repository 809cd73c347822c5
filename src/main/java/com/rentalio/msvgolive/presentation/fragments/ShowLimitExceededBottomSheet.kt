/*
 * Shows a bottom sheet whose texts and main button label come from fragment arguments, and runs a
 * limit check when the sheet is cancelled or the main button is pressed. The check reads the
 * current user info, and only when its remaining limit is exactly zero does it tell the host and
 * post an event. The host listener is captured in onAttach and cleared in onDetach, so callbacks
 * reach it only while the fragment is attached.
 */
package com.rentalio.msvgolive.presentation.fragments

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rentalio.msvgolive.R

import app.databinding.TextGridBinding

import app.prefs.AppState2

import app.ui.callbacks.EventBusPoster

import app.listeners.FragmentInteraction

import org.greenrobot.eventbus.EventBus
import app.analytics.WebViewEvent

class ShowLimitExceededBottomSheet : BottomSheetDialogFragment() {

    lateinit var binding : TextGridBinding
    @JvmField var listener: FragmentInteraction? = null



    override fun onAttach(context: Context) {
        // The host context must implement FragmentInteraction, or this cast throws
        // ClassCastException and attaching fails.
        listener = context as FragmentInteraction
        super.onAttach(context)
    }

    /**
     * This runs for a back press or a touch outside the sheet; an explicit dismiss() does not
     * reach it.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        notifyDismissed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_exceeded_limit, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This event is posted on every view creation, so it is posted again if the view is
        // recreated.
        EventBus.getDefault().post(WebViewEvent(290))

        // A missing argument key gives null, which leaves the TextView empty.
        binding.second.text = arguments?.getString("FIRST_TEXT")
        binding.fourth.text = arguments?.getString("SECOND_TEXT")
        binding.fifth.text = arguments?.getString("THIRD_TEXT")

        binding.first.text = arguments?.getString("BUTTON_TEXT")

        // This closes without the limit check, because dismiss() does not trigger onCancel.
        binding.third.setOnClickListener {
            dismiss()
        }

        binding.first.setOnClickListener {
            notifyDismissed()
            dismiss()
        }
    }


    fun notifyDismissed() {
        // Only reacts once no usage is left
        AppState2.userInfo?.let {
            // The check needs exactly zero: with one use left nothing happens, and if userInfo is
            // null it is skipped.
            if (it.remainingLimit() == 0)
            {
                listener?.onUsageLimitReached()
                EventBus.getDefault().post(WebViewEvent(102))
            }
        }
    }

    companion object
    {
        const val DEFAULT_CODE = 0
    }
}
