/*
 * Gives an intro video URL with two times; every parameter has a default, so absent keys keep -1.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class IntroVideoDetails(
    @SerializedName(value = "url")
    val videoUrl: String = "",
    @SerializedName(value = "skip_after")
    val skipAfterTime: Long = -1L,
    @SerializedName(value = "letsgo_after")
    val letgoTime: Long = -1L
)
