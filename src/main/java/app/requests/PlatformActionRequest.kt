package app.requests

import com.google.gson.annotations.SerializedName as b_2

/**
 * Filled through setters. Here platform is nullable and action is not.
 */
class PlatformActionRequest {

    @b_2("action")
    private var action: String = ""
    @b_2("platform")
    private var platform: String? = ""

    fun setAction(action: String) {
        this.action = action
    }
    fun setPlatform(platform: String?) {
        this.platform = platform
    }

}
