/*
 * Shows a dialog where the user picks a help-desk reason and enters a mobile number to ask for a
 * callback. onViewCreated fills in the country code and any stored number, styles the input box
 * and builds one radio button per reason string. It also wires ReasonSelectionListener,
 * HelpDeskClickListener and a text watcher. Those listeners write selectedReason, use binding and
 * scope, and call updateSubmitButton after a change so the request button follows the form. scope
 * runs on the main dispatcher and its jobs end when the view is destroyed.
 */
package app.feedback

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.AbstractMobileRequestBinding
import app.listeners.ConnectionListener
import app.prefs.AppState
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.rentalio.msvgolive.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren

class HelpDeskDialog(val listener: ConnectionListener) : DialogFragment() {
    /**
     * Assigned in onCreateView, so nothing may read it before the view exists; the listeners reach
     * every view through it.
     */
    lateinit var binding: AbstractMobileRequestBinding
    /**
     * Text of the checked reason button, written by ReasonSelectionListener; it stays empty until
     * a reason is picked, which keeps the request button disabled.
     */
    var selectedReason = ""
    val scope = CoroutineScope(Dispatchers.Main)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.view_help_desk, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cancels only the children, so the scope itself stays usable; a running callback request
        // cannot then touch views that are being torn down.
        scope.coroutineContext.cancelChildren()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val back = ColorDrawable(Color.TRANSPARENT)
        // Raw pixels of transparent inset on each side of the full-width window, keeping the
        // dialog clear of the screen edges.
        val margin = 60
        val inset = InsetDrawable(back, margin)
        dialog?.window?.setBackgroundDrawable(inset)

        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textCountryCode.text = "+${AppState.appConfig?.countryInfo?.phoneCode}"

        if (AppState.userInfo?.mobile.isNullOrEmpty() == false) {
            binding.edtMobileNumber.setText(AppState.userInfo?.mobile)
        }

        context?.let {
            // Sizes are given in dp and scaled by the screen density
            val screenDensity = it.resources.displayMetrics.densityDpi
            // At 480 dpi the factor is 3, giving a 3 px stroke and 24 px corners; the corner
            // radius is cut to a whole pixel.
            val strokeWidth = screenDensity / 160f * 1.0f
            val shapeAppearanceModel = ShapeAppearanceModel().toBuilder().apply {
                setAllCorners(CornerFamily.ROUNDED, (screenDensity / 160f * 8f).toInt().toFloat())
            }.build()

            val materialShapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
            materialShapeDrawable.strokeWidth = strokeWidth
            materialShapeDrawable.strokeColor = ColorStateList.valueOf(Color.parseColor("#9096A0"))
            materialShapeDrawable.fillColor = ColorStateList.valueOf(ContextCompat.getColor(it, R.color.white))
            binding.llMobile.background = materialShapeDrawable
        }

        context?.resources?.getStringArray(R.array.helpdesk_reasons)?.let {
            for (index in it.indices) {
                val strValue = it[index]
                context?.let { context ->
                    val paramsMain = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // These margins and the padding below are raw pixels, not scaled by density.
                    paramsMain.leftMargin = 10
                    paramsMain.topMargin = 30

                    val radioButton = RadioButton(context)
                    radioButton.buttonDrawable = ContextCompat.getDrawable(context, R.drawable.custom_btn_radio)
                    radioButton.setTextColor(ColorStateList.valueOf(Color.parseColor("#063378")))
                    radioButton.text = strValue
                    radioButton.typeface = ResourcesCompat.getFont(context, R.font.regular)
                    // The id is the reason's position in the array, which ReasonSelectionListener
                    // compares with the checked id; the third reason gets id 2.
                    radioButton.id = index
                    radioButton.setPadding(20, 0, 0, 0)

                    radioButton.layoutParams = paramsMain
                    binding.radioGrpReasons.addView(radioButton)
                }
            }
        }

        binding.radioGrpReasons.setOnCheckedChangeListener(ReasonSelectionListener(this))

        binding.imgClose.setOnClickListener(HelpDeskClickListener(this, 0))
        binding.btnContinueLearning.setOnClickListener(HelpDeskClickListener(this, 1))
        binding.btnRequestCallBack.setOnClickListener(HelpDeskClickListener(this, 2))

        updateSubmitButton()
        binding.edtMobileNumber.addTextChangedListener(Banner(this))
    }

    fun updateSubmitButton() {
        val mobileLength = binding.edtMobileNumber.text?.length
        // When this flag is true the button is dimmed and disabled: the number is empty, no reason
        // is chosen, or it has 1 to 9 characters. With a reason chosen, 9 digits stay disabled and
        // 10 or more enable it.
        val isButtonEnabled = mobileLength == 0 || selectedReason.isEmpty() || (mobileLength != null && mobileLength > 0 && mobileLength < 10)
        if (isButtonEnabled) {
            binding.btnRequestCallBack.alpha = 0.4f
            binding.btnRequestCallBack.isEnabled = false
        } else {
            binding.btnRequestCallBack.alpha = 1.0f
            binding.btnRequestCallBack.isEnabled = true
        }
    }
}
