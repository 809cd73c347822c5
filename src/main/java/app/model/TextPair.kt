/*
 * Holds two text values from keys text1 and text2, both empty by default.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TextPair()  : Serializable{
    @SerializedName("text1")
    val firstText = ""
    @SerializedName("text2")
    val secondText = ""
}
