package app.model

import com.google.gson.annotations.SerializedName

/**
 * Banner or tutor entry whose parameters all have defaults, so Gson can use the no-arg constructor
 * and keep -1 or "" for missing keys.
 */
data class Tutor(

    @SerializedName("id")
    val id: Int = -1,

    @SerializedName("teacher_id")
    val teacher_id: Int = -1,

    @SerializedName("teacher_name")
    val teacher_name: String = "",

    @SerializedName("url")
    val url: String = "",

    @SerializedName("is_live")
    var isLive: Int = -1,

    @SerializedName("is_clicked")
    var isBannerClickable: Int = -1
)
