/*
 * Describes one chapter with its name, index and assets as SolutionDetail items. With no no-arg
 * constructor, Gson leaves fields for absent keys null, whatever their declared type.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ChapterData(
    @SerializedName("assets")
    val assets: List<SolutionDetail>?,
    @SerializedName("chapter_id")
    private val chapter_id: String,
    @SerializedName("chapter_name")
    val chapter_name: String,
    @SerializedName("id")
    private val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("sub_desc")
    private val sub_desc: String,
    @SerializedName("chapter_index")
    val chapter_index: Int
)
