/*
 * Shows the trial-activated dialog as a full-width, wrap-height window and tells the host activity
 * through FragmentInteraction when it is dismissed. The host is captured in onAttach and released
 * in onDetach. The action button is wired to a ClickDispatcher built on this fragment.
 */
package com.rentalio.msvgolive.presentation.dialogs

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.ui.callbacks.ClickDispatcher
import com.rentalio.msvgolive.R
import app.databinding.ButtonBarBinding
import app.listeners.FragmentInteraction

class FreeTrialActivatedDialog : DialogFragment() {
    private lateinit var binding: ButtonBarBinding
    private var listener: FragmentInteraction? = null

    override fun onAttach(context: Context) {
        // The host activity must implement FragmentInteraction; any other context makes this cast
        // throw ClassCastException.
        listener = context as FragmentInteraction
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_free_trial_activated, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Released here so dismiss callbacks after detaching reach no host.
        listener = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The "TrialActivated" tag tells the host which dialog closed.
        listener?.onDialogDismissed("TrialActivated")
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // A transparent background inset by 20 px on every side replaces the default frame,
        // leaving a margin around the layout.
        dialog?.window?.setBackgroundDrawable(
            InsetDrawable(ColorDrawable(Color.TRANSPARENT), 20)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener(ClickDispatcher(this))
    }

    companion object {
        const val initialValue = 0
    }

}
