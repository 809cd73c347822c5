package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Both fields are private with no accessor, so outside code cannot read them.
 */
class ImageSet : Serializable {
    @b_2("list")
    private val list: String = ""

    @b_2("portrait")
    private val portrait: String = ""
}
