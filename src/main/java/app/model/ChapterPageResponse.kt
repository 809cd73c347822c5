package app.model

import com.google.gson.annotations.SerializedName as JsonKey
import java.io.Serializable

class ChapterPageResponse : Serializable {

    @JsonKey("code")
    var code: Int = 0

    @JsonKey("chapter")
    var chapter: ChapterDetails? = null

    @JsonKey("page")
    var page: List<Int>? = null

    /**
     * The key is camelCase, unlike the snake_case keys used elsewhere.
     */
    @JsonKey("totalSolutionCount")
    var totalSolutionCount: Int = 0

    @JsonKey("message")
    var message : String = ""

}
