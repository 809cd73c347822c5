package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

class ImageUrls : Serializable {
    /**
     * Two URLs for the same image, one per layout. A missing variant stays an empty string.
     */
    @b_2("list")
    val listUrl = ""

    @b_2("portrait")
    val portraitUrl = ""
}
