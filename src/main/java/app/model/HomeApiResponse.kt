/*
 * Carries one home response: a status code and message, lists of books, curriculum entries,
 * buckets and other grades, plus a learn card and a top watched video. The rail flags and
 * show_learn_card arrive as integers rather than booleans, so callers compare them numerically.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class HomeApiResponse(
    @SerializedName("code") var code: Int,
    @SerializedName("message") var message: String?,
    @SerializedName("learn") var learn: String?,
    @SerializedName("books") var books: List<Book>,
    @SerializedName("curriculum") var curriculum: List<CourseInfo>,
    @SerializedName("buckets") var buckets: List<ItemList>,
    @SerializedName("rail_2_show_flag") var showRail2:Int,
    @SerializedName("rail_3_show_flag") var showRail3:Int,
    @SerializedName("other_grades") var otherGrades: List<GradeBooks>,
    @SerializedName("show_learn_card") var isShowLearnCard:Int,
    @SerializedName("learn_card") var learnCard:LearnCard,
    @SerializedName("top_watched_video")
    var topWatchedVideo: TopWatchedVideo
)
