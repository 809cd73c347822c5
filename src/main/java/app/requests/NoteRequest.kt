/*
 * Gson body for a note: integer id, name, optional privacy, and an optional chapter id sent under
 * the key "chpater_id".
 */
package app.requests

import com.google.gson.annotations.SerializedName

class NoteRequest(
    @SerializedName("note_id") val noteID: Int,
    @SerializedName("chpater_id") val chapterId: String?,
    @SerializedName("name") val name: String,
    @SerializedName("privacy") val privacy: String?

)
