package app.model

import android.graphics.drawable.Drawable
import com.google.gson.annotations.SerializedName

/**
 * isPremium is kept as an Int, not a Boolean. icon, bgDrawable and textColor carry no SerializedName key and
 * start null until assigned.
 */
data class QuickAccessDetails(
    @SerializedName("type")
    val type: Int,
    @SerializedName("is_premium")
    val isPremium: Int,
    @SerializedName("primary_text")
    val primaryText: String,
    @SerializedName("secondary_text")
    val secondaryText: String,
    var icon: Drawable?,
    var bgDrawable: Int?,
    var textColor: Int?,
    @SerializedName("flag")
    val flag: Int
)
