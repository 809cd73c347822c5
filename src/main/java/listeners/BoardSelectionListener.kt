package listeners

/** A board or state row was picked in a board list. */
interface BoardSelectionListener {
    fun onBoardSelected(position: Int, boardName: String, boardId: String) {}
    fun onStateSelected(position: Int, boardName: String, boardId: String) {}
}
