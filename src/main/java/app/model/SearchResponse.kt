package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.util.ArrayList

/**
 * page carries no key annotation and defaults to 0.
 */
data class SearchResponse(
    @b_2("code") var code: Int,
    @b_2("search") var search: Search,
    val page: Int = 0
) {
    /**
     * total_count is read from the key "total_results", not "total_count".
     */
    data class Search(
        @b_2("topics_count") var topics_count: Int,
        @b_2("solutions_count") var solutions_count: Int,
        @b_2("questions_count") var questions_count: Int,
        @b_2("total_results") var total_count: Int,
        @b_2("topics") var topics: ArrayList<ChapterTopic>,
        @b_2("solutions") var solutions: ArrayList<Solution>,
        @b_2("questions") var questions: ArrayList<QuizQuestion2>
    )

}
