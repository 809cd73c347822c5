/*
 * Response with a chapter, page numbers, a total solution count, and the usual code and message.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ChapterPageResponse : Serializable {

    @SerializedName("code")
    var code: Int = 0

    @SerializedName("chapter")
    var chapter: ChapterDetails? = null

    /**
     * Null when the key is absent, which differs from an empty JSON array.
     */
    @SerializedName("page")
    var page: List<Int>? = null

    @SerializedName("totalSolutionCount")
    var totalSolutionCount: Int = 0

    @SerializedName("message")
    var message : String = ""

}
