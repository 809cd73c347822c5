package app.model

import android.graphics.drawable.Drawable
import com.google.gson.annotations.SerializedName as b_2

/**
 * isPremium is kept as an Int, not a Boolean. icon, bgDrawable and textColor carry no b_2 key and
 * start null until assigned.
 */
data class QuickAccessDetails(
    @b_2("type")
    val type: Int,
    @b_2("is_premium")
    val isPremium: Int,
    @b_2("primary_text")
    val primaryText: String,
    @b_2("secondary_text")
    val secondaryText: String,
    var icon: Drawable?,
    var bgDrawable: Int?,
    var textColor: Int?,
    @b_2("flag")
    val flag: Int
)
