package app.requests

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both default to empty strings, so UserFeedbackBody() alone is valid.
 */
data class UserFeedbackBody(
    @b_2("feedback") val feedbackText: String = "",
    @b_2("is_like") val voteValue: String = ""
)
