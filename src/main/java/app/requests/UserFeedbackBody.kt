/*
 * Data class for feedback text and a like value, both strings that default to empty.
 */
package app.requests

import com.google.gson.annotations.SerializedName

data class UserFeedbackBody(
    @SerializedName("feedback") val feedbackText: String = "",
    @SerializedName("is_like") val voteValue: String = ""
)
