/*
 * Holds the two text strings, button label and action string of a dialog as read from JSON; every
 * field is nullable and starts as null.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ActionDialogContent : Serializable {
    @SerializedName("string1")
    val string1: String? = null

    @SerializedName("string2")
    val string2: String? = null

    @SerializedName("button")
    val button: String? = null

    @SerializedName("action")
    val action: String? = null
}
