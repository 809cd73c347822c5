/*
 * Mutable Gson body pairing an action with a platform name; both start empty, are set through
 * setters, and only platform may be set to null.
 */
package app.requests

import com.google.gson.annotations.SerializedName

class PlatformActionRequest {

    @SerializedName("action")
    private var action: String = ""
    @SerializedName("platform")
    private var platform: String? = ""

    fun setAction(action: String) {
        this.action = action
    }
    fun setPlatform(platform: String?) {
        this.platform = platform
    }

}
