/*
 * Mutable Gson body pairing an action with a content id, both filled in through the setters before
 * sending.
 */
package app.requests

import com.google.gson.annotations.SerializedName

class ContentActionRequest {

    /**
     * Starts as an empty string, but setAction can store null here.
     */
    @SerializedName("action")
    private var action: String? = ""

    @SerializedName("content_id")
    private var contentId: String = ""


    fun setContentId(contentId: String) {
        this.contentId = contentId
    }

    fun setAction(action: String?) {
        this.action = action
    }
}
