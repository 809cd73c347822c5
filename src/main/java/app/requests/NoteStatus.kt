/*
 * Pairs an integer note ID with an integer favourite flag under note_id and is_favourite.
 */
package app.requests

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class NoteStatus: Serializable {
	@SerializedName("note_id")
	var noteId: Int = 0

	@SerializedName("is_favourite")
	var favourite: Int = 0
}
