package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Property names are snake_case like their keys. chapter_index is a non-null Int, while assets may
 * be null.
 */
data class ChapterData(
    @b_2("assets")
    val assets: List<SolutionDetail>?,
    @b_2("chapter_id")
    private val chapter_id: String,
    @b_2("chapter_name")
    val chapter_name: String,
    @b_2("id")
    private val id: String,
    @b_2("name")
    val name: String,
    @b_2("sub_desc")
    private val sub_desc: String,
    @b_2("chapter_index")
    val chapter_index: Int
)
