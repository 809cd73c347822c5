/*
 * Holds two image URLs, one for lists and one portrait.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ImageUrls : Serializable {
    @SerializedName("list")
    val listUrl = ""

    @SerializedName("portrait")
    val portraitUrl = ""
}
