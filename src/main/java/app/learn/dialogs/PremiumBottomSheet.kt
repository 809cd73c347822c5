/*
 * Shows a bottom sheet with two tappable areas, each of which forwards to the ProfileRequest
 * listener and then dismisses the sheet. The theme is set in onCreate so that onCreateDialog can
 * build the BottomSheetDialog with it and attach BottomSheetShowListener. The binding is inflated
 * in onCreateView, and the click handlers are attached in onViewCreated once the binding exists.
 */
package app.learn.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.rentalio.msvgolive.R
import app.databinding.BaseButtonLayoutBinding as DialogPremiumBottomBinding
import app.listeners.ProfileRequest
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PremiumBottomSheet(private val listener: ProfileRequest) : BottomSheetDialogFragment(), View.OnClickListener {
    lateinit var binding: DialogPremiumBottomBinding

    companion object {
        const val defaultStyle = 0
    }


    override fun onClick(view: View?) {
        // Views are matched by reference against the binding, so clicks from any other view do
        // nothing; the listener runs before dismiss.
        if (view == binding.button) {
            listener.onPrimaryActionClick()
            dismiss()
        } else if (view == binding.container) {
            listener.onSecondaryActionClick()
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(defaultStyle, R.style.BoardDetailsBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireActivity(), theme)
        dialog.setOnShowListener(BottomSheetShowListener(this, dialog))
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_premium_bottom, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // dialog is null when the fragment is not shown as a dialog, and the guard skips that
        // case.
        val dialog = dialog
        if (dialog != null) {
            // Touches outside the sheet do not dismiss it.
            dialog.setCanceledOnTouchOutside(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.button.setOnClickListener(this)
        binding.container.setOnClickListener(this)
    }

}
