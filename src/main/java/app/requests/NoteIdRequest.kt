/*
 * Gson body naming one note by its integer note_id.
 */
package app.requests

import com.google.gson.annotations.SerializedName

class NoteIdRequest(
    @SerializedName("note_id") val noteID: Int
)
