package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Every field is read-only and defaults to null, so callers must handle null.
 */
class ActionDialogContent : Serializable {
    @b_2("string1")
    val string1: String? = null

    @b_2("string2")
    val string2: String? = null

    @b_2("button")
    val button: String? = null

    @b_2("action")
    val action: String? = null
}
