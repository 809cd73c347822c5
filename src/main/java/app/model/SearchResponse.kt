/*
 * Holds one search result: counts per kind, the topic, solution and question lists, and a page
 * that defaults to zero. page has no annotation, so Gson reads it from a key named page.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class SearchResponse(
    @SerializedName("code") var code: Int,
    @SerializedName("search") var search: Search,
    val page: Int = 0
) {
    /**
     * total_count is filled from the JSON key total_results rather than from a key of its own
     * name.
     */
    data class Search(
        @SerializedName("topics_count") var topics_count: Int,
        @SerializedName("solutions_count") var solutions_count: Int,
        @SerializedName("questions_count") var questions_count: Int,
        @SerializedName("total_results") var total_count: Int,
        @SerializedName("topics") var topics: ArrayList<ChapterTopic>,
        @SerializedName("solutions") var solutions: ArrayList<Solution>,
        @SerializedName("questions") var questions: ArrayList<QuizQuestion2>
    )

}
