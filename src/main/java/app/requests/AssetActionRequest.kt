/*
 * Gson request body that reports an action on one asset, pairing the user's answer with the
 * correct answer and the grade, board, subject, book, chapter, topic and curriculum the asset sits
 * under.
 */
package app.requests

import com.google.gson.annotations.SerializedName

/**
 * Only action, assetType and userAnswer are nullable; curriculum_name defaults to an empty string
 * and platform to "android" when a caller leaves them out.
 */
class AssetActionRequest(
    @SerializedName("action") val action: String?,
    @SerializedName("asset_id") val asset_id: String,
    @SerializedName("asset_type") val assetType: String?,
    @SerializedName("user_answer") val userAnswer: String?,
    @SerializedName("correct_answer") val correct_answer: String,
    @SerializedName("grade_id") val grade_id: String,
    @SerializedName("chapter_id") val chapter_id: String,
    @SerializedName("chapter_name") val chapter_name:String,
    @SerializedName("board_id") val board_id: String,
    @SerializedName("subject_id") val subject_id: String,
    @SerializedName("subject_name") val subject_name:String,
    @SerializedName("book_id") val book_id: String,
    @SerializedName("book_name") val book_name:String,
    @SerializedName("curriculum_id") val curriculum_id: String,
    @SerializedName("topic_id") val topic_id: String,
    @SerializedName("topic_name") val topic_name:String,
    @SerializedName("curriculum_name") val curriculum_name:String="",
    @SerializedName("platform") val platform:String="android"
)
