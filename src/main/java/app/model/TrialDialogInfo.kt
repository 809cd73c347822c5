package app.model

import com.google.gson.annotations.SerializedName

/**
 * Immutable set of texts, images, colour code, coupon and call-to-action labels for one trial
 * dialog. With no no-arg constructor, Gson leaves missing keys null despite the non-null types.
 */
data class TrialDialogInfo(
    @SerializedName("title")
    val title: String,

    @SerializedName("subtitle")
    val subtitle: String,

    @SerializedName("middle_text")
    val middleText: String,

    @SerializedName("imeges")
    val images: List<String>,

    @SerializedName("cta1")
    val cta1: String,

    @SerializedName("cta2")
    val cta2: String,

    @SerializedName("color_code")
    val colorCode: String,

    @SerializedName("coupon")
    val coupon: String,

    @SerializedName("cta")
    val cta: String,

    @SerializedName("description")
    val description: String,

    @SerializedName("tile")
    val tile: String
)
