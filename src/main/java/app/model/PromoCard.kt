/*
 * Holds a promo card with an optional image list, a title, a description and two call-to-action
 * strings.
 */
package app.model

import com.google.gson.annotations.SerializedName

class PromoCard {
    @SerializedName("image")
    val images: List<String>? = null

    @SerializedName("title")
    val title: String = ""

    /**
     * The JSON key is spelled discription.
     */
    @SerializedName("discription")
    val description: String = ""

    @SerializedName("cta1")
    val cta1: String = ""

    @SerializedName("cta2")
    val cta2: String = ""
}
