/*
 * Shows a full-screen wait dialog that the user cannot cancel. onCreate applies the frameless
 * style, and onCreateView inflates the processing layout into the binding B. onViewCreated fills
 * the title with the please-wait text, and onStart stretches the window to fill its parent.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil.inflate
import androidx.fragment.app.DialogFragment
import app.databinding.AbstractTitleBinding
import com.rentalio.msvgolive.R

class ProcessingDialogFragment : DialogFragment() {

    /**
     * It is assigned in onCreateView, so reading it before the view exists throws because it is
     * lateinit.
     */
    lateinit var B: AbstractTitleBinding
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Use the custom style
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        B = inflate(
            inflater, R.layout.dialog_processing, container, false
        )
        return B.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }
    override fun onStart() {

        super.onStart()

        // Set the layout parameters for the dialog
        dialog?.window?.apply {
            // This is set in onStart because the dialog's window is only available once the dialog
            // has been created.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // Back presses and outside taps cannot dismiss the dialog, so the caller must dismiss it
        // itself.
        dialog?.setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        B.titleText.text = getString(R.string.text_please_wait)
    }

    override fun getTheme(): Int {
        return R.style.FullScreenDialog
    }
}
