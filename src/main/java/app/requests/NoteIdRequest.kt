package app.requests

import ff.b_2

/**
 * The note ID is an Int and must be supplied.
 */
class NoteIdRequest(
    @b_2("note_id") val noteID: Int
)
