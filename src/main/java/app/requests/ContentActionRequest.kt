package app.requests

import com.google.gson.annotations.SerializedName as b_2

/**
 * Filled through setters. action may be null, while contentId starts empty.
 */
class ContentActionRequest {

    @b_2("action")
    private var action: String? = ""

    @b_2("content_id")
    private var contentId: String = ""


    fun setContentId(contentId: String) {
        this.contentId = contentId
    }

    fun setAction(action: String?) {
        this.action = action
    }
}
