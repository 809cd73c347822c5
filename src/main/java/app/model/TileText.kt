package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The texts of a content tile (an ad's video texts): read as title, subtitle and description. */
class TileText : Serializable {
    @SerializedName("title")
    val title: String? = null

    @SerializedName("subtitle")
    val subtitle: String? = null

    @SerializedName("description")
    val description: String? = null
}
