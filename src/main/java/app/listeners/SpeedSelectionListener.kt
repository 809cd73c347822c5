package app.listeners

/** A playback speed row was picked. */
interface SpeedSelectionListener {
    fun onSelected(position: Int, speed: String) = onSpeedSelected(position, speed)
    fun onSpeedSelected(position: Int, speed: String) {}
    fun onSpeedChanged(position: Int, speed: String) {}
}
