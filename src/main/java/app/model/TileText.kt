package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/** The texts of a content tile (an ad's video texts): read as title, subtitle and description. */
class TileText : Serializable {
    @b_2("title")
    val title: String? = null

    @b_2("subtitle")
    val subtitle: String? = null

    @b_2("description")
    val description: String? = null
}
