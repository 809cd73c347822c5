package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields start null, so code needs a null check before comparison.
 */
class StatusResponse2 {
    @b_2("code")
    var code: Int? = null

    @b_2("message")
    var message: String? = null
}
