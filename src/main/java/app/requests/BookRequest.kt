/*
 * Gson body that identifies one book by grade, board, subject, book and curriculum ids, all
 * required non-null strings.
 */
package app.requests

import com.google.gson.annotations.SerializedName

class BookRequest(
    @SerializedName("grade_id") val grade_id: String,
    @SerializedName("board_id") val board_id: String,
    @SerializedName("subject_id") val subject_id: String,
    @SerializedName("book_id") val book_id: String,
    @SerializedName("curriculum_id") val curriculum_id: String

)
