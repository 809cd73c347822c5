package app.requests

import com.google.gson.annotations.SerializedName as b_2

/**
 * chapterId and privacy may be null; noteID and name are required.
 */
class NoteRequest(
    @b_2("note_id") val noteID: Int,
    @b_2("chpater_id") val chapterId: String?,
    @b_2("name") val name: String,
    @b_2("privacy") val privacy: String?

)
