package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Inside app.model this name hides kotlin.Error; use the full name for that.
 */
data class Error(
    @b_2("code")
    private val code: String = "",
    @b_2("description")
    val description: String = "",
    @b_2("reason")
    val reason :String = "",
    @b_2("source")
    private val source: String = "",
    @b_2("step")
    private val step: String = ""
) : Serializable
