package app.listeners

/** Events of the rapid-revise topic lists. */
interface RapidReviseCloseListener {
    fun onTopicTimeClick(time: Long, position: Int) = onItemClick(time, position)
    fun onItemClick(i: Long, position: Int) {}
    fun onCloseRapidRevise() {}
}
