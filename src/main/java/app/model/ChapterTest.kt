/*
 * Holds a response code, optional chapter details and a test id from JSON.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ChapterTest : Serializable {
    @SerializedName("code")
    val code: Int = 0

    @SerializedName("chapter")
    val chapter: ChapterDetails? = null

    @SerializedName("test_id")
    val testId: String = ""
}
