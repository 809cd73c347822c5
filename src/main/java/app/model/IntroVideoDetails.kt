package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * When a time is absent, the default of -1L sets it apart from any time of zero or more.
 */
data class IntroVideoDetails(
    @b_2(value = "url")
    val videoUrl: String = "",
    @b_2(value = "skip_after")
    val skipAfterTime: Long = -1L,
    @b_2(value = "letsgo_after")
    val letgoTime: Long = -1L
)
