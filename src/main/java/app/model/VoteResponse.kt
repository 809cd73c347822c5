package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * upvoteCount starts null, which differs from a count of 0.
 */
class VoteResponse {
    @b_2("upvote_count")
    var upvoteCount: Int? = null

    @b_2("code")
    var code: Int? = null

    @b_2("message")
    var message: String? = null
}
