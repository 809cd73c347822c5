package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Both texts default to empty strings, so an instance whose fields are not set reads as an empty
 * pair, not null.
 */
class TextPair()  : Serializable{
    @b_2("text1")
    val firstText = ""
    @b_2("text2")
    val secondText = ""
}
