package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only the three share-text fields and homeShareTextHindi are public. The image, title and
 * description values stay private, though toString and copy still carry them.
 */
data class ShareContent(
    @b_2("concept_share_image")
    private val conceptShareImage: String,
    @b_2("title")
    private val title: String,
    @b_2("desc")
    private val description: String,
    @b_2("home_page_share_text")
    val homePageShareText: String,
    @b_2("home_share_image")
    private val homeShareImage: String,
    @b_2("conecpt_page_share_text")
    val conceptPageShareText: String,
    @b_2("solution_page_share_text")
    val solutionShareText: String,
    @b_2("home_page_share_text_hin")
    val homeShareTextHindi: String
)
