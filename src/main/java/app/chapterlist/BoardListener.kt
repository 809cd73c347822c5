/*
 * Callbacks that report changes to, and clicks on, Notes along with the affected position.
 */
package app.chapterlist

import app.model.Note

interface BoardListener {
    fun onItemInserted(position: Int, note: Note)
    fun onItemsReplaced(position: Int, notes: List<Note?>?)
    fun onItemRemoved(position: Int, note: Note)
    fun onItemClicked(position: Int, note: Note)
    fun onItemMoved(position: Int, note: Note)
}
