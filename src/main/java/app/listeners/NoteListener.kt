/*
 * Note pick callbacks; both default to no-ops, so implementers override only what they use.
 */
package app.listeners

import app.model.Note
import com.rentalio.msvgolive.framework.responseclasses.NoteNodeData

/** A note was picked. */
interface NoteListener {
    fun onItemClicked(position: Int, note: Note) {}
    fun showNote(nodeNoteData: NoteNodeData, position: Int, listSize: Int) {}
}
