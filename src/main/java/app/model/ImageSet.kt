/*
 * Holds list and portrait image strings from JSON; both are private, so other classes cannot read
 * them directly.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ImageSet : Serializable {
    @SerializedName("list")
    private val list: String = ""

    @SerializedName("portrait")
    private val portrait: String = ""
}
