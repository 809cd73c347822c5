package callbacks

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.activities.LoginPhoneNoActivity

/**
 * Phone field watcher of [activity]: a number shorter than 10 digits for India (IN), or than 4
 * elsewhere, shows the error hint and keeps the send button disabled; a long enough one hides the
 * hint and enables the button.
 */
class PhoneTextWatcher(private val activity: LoginPhoneNoActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val binding = activity.binding
        if (activity.countryIso == "IN" && s.toString().length < 10 || activity.countryIso != "IN" && s.toString().length < 4) {
            binding.hintText.text = activity.getString(
                if (activity.countryIso == "IN") R.string.mobile_no_error_hint else R.string.generic_mobile_no_error_hint
            )
            binding.hintText.visibility = View.VISIBLE
            binding.searchLayout.background = ContextCompat.getDrawable(activity, R.drawable.otp_edit_text_error_bg)
            activity.disableSendButton()
        } else {
            binding.hintText.visibility = View.INVISIBLE
            binding.searchLayout.background = ContextCompat.getDrawable(activity, R.drawable.phn_edit_text_bg)
            binding.containerLayout.isEnabled = true
            binding.containerLayout.alpha = 1F
        }
    }
}
