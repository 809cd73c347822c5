/*
 * Shows a payment result dialog whose icon, texts and button actions all depend on the ordinal of
 * the PaymentStatus passed to newInstance. newInstance stores the status, description and error
 * reason in the arguments; onViewCreated reads them back to fill the layout, and onClick reads the
 * status again to choose what to dismiss, which WebViewEvent to post, or whether to finish the
 * host activity. onStart widens the window to full width and makes the dialog non-cancelable, so
 * the buttons are the only way out. Because the branches match ordinals rather than constants,
 * reordering the enum changes what each status displays and does.
 */
package app.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.analytics.WebViewEvent
import app.databinding.ButtonTextBindingBase as DialogPaymentStatusBinding
import app.enums.PaymentStatus
import com.rentalio.msvgolive.R
import org.greenrobot.eventbus.EventBus

class PaymentStatusDialog : DialogFragment(), View.OnClickListener {

    private lateinit var binding: DialogPaymentStatusBinding
    /**
     * Both fields are copied from the arguments in onViewCreated, before any click can read them.
     */
    private var description: String = ""
    private var errorReason: String = ""

    companion object {
        fun newInstance(
            paymentStatus: PaymentStatus,
            description: String = "",
            errorReason: String = "",
        ): PaymentStatusDialog {
            val args = Bundle()
            // The strings go in with putSerializable but come back through getString, which works
            // because the stored values are Strings.
            args.putSerializable("STATUS", paymentStatus)
            args.putSerializable("DESCRIPTION", description)
            args.putSerializable("ERROR_REASON", errorReason)
            val fragment = PaymentStatusDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override
    fun onClick(view: View?) {
        if (view == binding.button) {
            // The main button dismisses for ordinals 0, 1, 2 and 4; ordinal 3 first posts
            // WebViewEvent 210. A missing STATUS argument makes the cast throw.
            when ((arguments?.get("STATUS") as PaymentStatus).ordinal) {
                0, 1, 2, 4 -> {
                    dialog?.dismiss()
                }
                3 -> {
                    EventBus.getDefault().post(WebViewEvent(210))
                    dialog?.dismiss()
                }
                else -> {
                }
            }
        } else if (view == binding.textTitle) {
            // The secondary text: ordinal 1 posts 230, dismisses and finishes the host activity; 2
            // and 4 post 230 and dismiss; 0 and 3 just dismiss, though ordinal 3 hides this view
            // in onViewCreated.
            when ((arguments?.get("STATUS") as PaymentStatus).ordinal) {
                0 -> {
                    dialog?.dismiss()
                }
                1 -> {
                    EventBus.getDefault().post(WebViewEvent(230))
                    dismiss()
                    requireActivity().finish()
                }
                2, 4 -> {
                    EventBus.getDefault().post(WebViewEvent(230))
                    dialog?.dismiss()
                }
                3 -> {
                    dialog?.dismiss()
                }
                else -> {
                }
            }
        } else if (view == binding.textA) {
            // The message text has no click action
        }
    }

    override
    fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_payment_status, container, false)
        return binding.root
    }

    override
    fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }
        // Non-cancelable means the back key does not close the dialog, leaving the button and
        // secondary text as the only exits.
        dialog?.setCancelable(false)
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing key gives a null String, and toString turns it into the literal text "null",
        // not an empty string, so the empty-description check in ordinal 2 does not apply to it.
        description = arguments?.getString("DESCRIPTION").toString()
        errorReason = arguments?.getString("ERROR_REASON").toString()
        when ((arguments?.get("STATUS") as PaymentStatus).ordinal) {
            0 -> {
                binding.imageIcon.setImageResource(R.drawable.ic_payment_session_expired)
                binding.textC.text = getString(R.string.text_payment_session_expired)
                binding.button.text = getString(R.string.btn_try_again)
                binding.textTitle.text = getString(R.string.btn_cancel)
                binding.textA.visibility = View.GONE
            }
            1 -> {
                binding.imageIcon.setImageResource(R.drawable.ic_payment_cancelled)
                binding.textC.text = getString(R.string.text_cancel_payment_title)
                binding.button.text = getString(R.string.btn_continue_with_payment)
                binding.textTitle.text = getString(R.string.btn_cancel)
                binding.textD.text = getString(R.string.premium_text_cancel_payment_title)
                binding.textA.visibility = View.GONE
            }
            // Ordinal 3 hides both textD and the secondary textTitle, leaving the main button as
            // the only action.
            3 -> {
                binding.textD.visibility = View.GONE
                binding.imageIcon.setImageResource(R.drawable.ic_payment_successful)
                binding.textC.text = getString(R.string.text_payment_successful)
                binding.textA.text = getString(R.string.text_enjoy_msvgo_premium)
                binding.button.text = getString(R.string.btn_back_to_learning)
                binding.textTitle.visibility = View.GONE
            }
            4 -> {
                binding.textD.text = getString(R.string.premium_text_payment_failed_title)
                binding.imageIcon.setImageResource(R.drawable.ic_payment_failed)
                binding.textC.text = getString(R.string.text_payment_failed)
                binding.textA.text = getString(R.string.text_please_try_again)
                binding.button.text = getString(R.string.btn_try_again)
                binding.textTitle.text = getString(R.string.btn_cancel)
            }
            2 -> {
                binding.textD.text = getString(R.string.premium_text_payment_failed_title)
                binding.imageIcon.setImageResource(R.drawable.ic_payment_failed)
                // Empty description or "payment failed" in any letter case shows the generic
                // failure text; otherwise, e.g. "Card declined", the result is the "failed due to"
                // string, a newline, then "Card declined".
                if (TextUtils.isEmpty(description)) {
                    binding.textC.text = getString(R.string.text_payment_failed)
                } else {
                    binding.textC.text =
                        if (description.equals("payment failed", true)) {
                            getString(R.string.text_payment_failed)
                        } else {
                            "${getString(R.string.text_payment_failed_due_to)}\n$description"
                        }
                }
                if (!TextUtils.isEmpty(errorReason)) {
                    binding.textB.text = "Error Reason: $errorReason"
                    binding.textB.visibility = View.GONE
                }
                binding.textA.text = getString(R.string.text_please_try_again)
                binding.button.text = getString(R.string.btn_try_again)
                binding.textTitle.text = getString(R.string.btn_cancel)
            }
            else -> {
            }
        }
        // Listeners are attached in every branch; clicks on textA fall through to the empty branch
        // in onClick.
        binding.textA.setOnClickListener(this)
        binding.button.setOnClickListener(this)
        binding.textTitle.setOnClickListener(this)
    }
}
