package app.requests

import com.google.gson.annotations.SerializedName as b_2

/**
 * All five IDs are Strings, and none may be null.
 */
class BookRequest(
    @b_2("grade_id") val grade_id: String,
    @b_2("board_id") val board_id: String,
    @b_2("subject_id") val subject_id: String,
    @b_2("book_id") val book_id: String,
    @b_2("curriculum_id") val curriculum_id: String

)
