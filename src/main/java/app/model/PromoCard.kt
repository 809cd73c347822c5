package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Not Serializable; images alone is nullable, text fields start empty.
 */
class PromoCard {
    @b_2("image")
    val images: List<String>? = null

    @b_2("title")
    val title: String = ""

    @b_2("discription")
    val description: String = ""

    @b_2("cta1")
    val cta1: String = ""

    @b_2("cta2")
    val cta2: String = ""
}
