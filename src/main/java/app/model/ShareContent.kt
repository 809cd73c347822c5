/*
 * Holds share texts and images for the home, concept and solution pages, with a Hindi home-page
 * text. With no no-arg constructor, Gson leaves fields for absent keys null despite their non-null
 * types.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ShareContent(
    @SerializedName("concept_share_image")
    private val conceptShareImage: String,
    @SerializedName("title")
    private val title: String,
    @SerializedName("desc")
    private val description: String,
    @SerializedName("home_page_share_text")
    val homePageShareText: String,
    @SerializedName("home_share_image")
    private val homeShareImage: String,
    @SerializedName("conecpt_page_share_text")
    val conceptPageShareText: String,
    @SerializedName("solution_page_share_text")
    val solutionShareText: String,
    @SerializedName("home_page_share_text_hin")
    val homeShareTextHindi: String
)
