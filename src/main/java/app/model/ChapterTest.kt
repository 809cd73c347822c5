package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Serializing needs ChapterDetails to be Serializable when chapter is non-null.
 */
class ChapterTest : Serializable {
    @b_2("code")
    val code: Int = 0

    @b_2("chapter")
    val chapter: ChapterDetails? = null

    @b_2("test_id")
    val testId: String = ""
}
