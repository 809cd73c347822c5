package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Ids and flags default to -1; isLive and isBannerClickable are Ints, not Booleans, and stay
 * mutable.
 */
data class Tutor(

    @b_2("id")
    val id: Int = -1,

    @b_2("teacher_id")
    val teacher_id: Int = -1,

    @b_2("teacher_name")
    val teacher_name: String = "",

    @b_2("url")
    val url: String = "",

    @b_2("is_live")
    var isLive: Int = -1,

    @b_2("is_clicked")
    var isBannerClickable: Int = -1
)
