/*
 * Describes an error from JSON; only description and reason are public, while code, source and
 * step stay private.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Error(
    @SerializedName("code")
    private val code: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("reason")
    val reason :String = "",
    @SerializedName("source")
    private val source: String = "",
    @SerializedName("step")
    private val step: String = ""
) : Serializable
