package app.requests

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only action, assetType and userAnswer are nullable. curriculum_name defaults to empty and
 * platform to "android", so callers may omit them. Prefer named arguments: many adjacent Strings
 * are easily swapped.
 */
class AssetActionRequest(
    @b_2("action") val action: String?,
    @b_2("asset_id") val asset_id: String,
    @b_2("asset_type") val assetType: String?,
    @b_2("user_answer") val userAnswer: String?,
    @b_2("correct_answer") val correct_answer: String,
    @b_2("grade_id") val grade_id: String,
    @b_2("chapter_id") val chapter_id: String,
    @b_2("chapter_name") val chapter_name:String,
    @b_2("board_id") val board_id: String,
    @b_2("subject_id") val subject_id: String,
    @b_2("subject_name") val subject_name:String,
    @b_2("book_id") val book_id: String,
    @b_2("book_name") val book_name:String,
    @b_2("curriculum_id") val curriculum_id: String,
    @b_2("topic_id") val topic_id: String,
    @b_2("topic_name") val topic_name:String,
    @b_2("curriculum_name") val curriculum_name:String="",
    @b_2("platform") val platform:String="android"
)
