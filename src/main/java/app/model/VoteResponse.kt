package app.model

import com.google.gson.annotations.SerializedName

/**
 * Vote result carrying the new upvote count with a status code and message, each null when absent.
 */
class VoteResponse {
    @SerializedName("upvote_count")
    var upvoteCount: Int? = null

    @SerializedName("code")
    var code: Int? = null

    @SerializedName("message")
    var message: String? = null
}
