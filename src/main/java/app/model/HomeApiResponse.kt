package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * The three show flags are Int, not Boolean, so callers compare numbers. learnCard and
 * topWatchedVideo are non-null.
 */
data class HomeApiResponse(
    @b_2("code") var code: Int,
    @b_2("message") var message: String?,
    @b_2("learn") var learn: String?,
    @b_2("books") var books: List<Book>,
    @b_2("curriculum") var curriculum: List<CourseInfo>,
    @b_2("buckets") var buckets: List<ItemList>,
    @b_2("rail_2_show_flag") var showRail2:Int,
    @b_2("rail_3_show_flag") var showRail3:Int,
    @b_2("other_grades") var otherGrades: List<GradeBooks>,
    @b_2("show_learn_card") var isShowLearnCard:Int,
    @b_2("learn_card") var learnCard:LearnCard,
    @b_2("top_watched_video")
    var topWatchedVideo: TopWatchedVideo
)
