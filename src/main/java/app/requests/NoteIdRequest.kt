package app.requests

import com.google.gson.annotations.SerializedName as b_2

/**
 * The note ID is an Int and must be supplied.
 */
class NoteIdRequest(
    @b_2("note_id") val noteID: Int
)
