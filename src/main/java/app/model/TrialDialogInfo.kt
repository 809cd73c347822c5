package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is a required non-null constructor argument; images is a list, the rest single
 * strings.
 */
data class TrialDialogInfo(
    @b_2("title")
    val title: String,

    @b_2("subtitle")
    val subtitle: String,

    @b_2("middle_text")
    val middleText: String,

    @b_2("imeges")
    val images: List<String>,

    @b_2("cta1")
    val cta1: String,

    @b_2("cta2")
    val cta2: String,

    @b_2("color_code")
    val colorCode: String,

    @b_2("coupon")
    val coupon: String,

    @b_2("cta")
    val cta: String,

    @b_2("description")
    val description: String,

    @b_2("tile")
    val tile: String
)
