/*
 * Keeps the feedback dialog in step with its note field: each edit copies the text into the
 * dialog, and whether text is present decides the input box background and whether submit is
 * enabled.
 */
package app.feedback

import android.text.Editable
import android.text.TextWatcher
import com.rentalio.msvgolive.R

internal class FeedbackTextWatcher(private val dialog: UserFeedbackDialog) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        dialog.feedbackText = s.toString()
        // Any non-empty text is enough to enable submit, whatever the vote.
        if (s?.toString()?.length!! > 0) {
            dialog.binding.actionContainer.background = dialog.resources
                .getDrawable(R.drawable.user_feedback_edit_box_enable_bg)
            dialog.enableSubmit()
        } else if (s.toString().isEmpty() && dialog.vote.isEmpty()) {
            dialog.binding.actionContainer.background = dialog.resources
                .getDrawable(R.drawable.user_feedback_edit_box_bg)
            dialog.disableSubmit()
        }
    }
}
