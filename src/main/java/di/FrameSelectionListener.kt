package di

/** A video quality (frame height) row was picked. */
interface FrameSelectionListener {
    fun onAudioItemClick(position: Int, isAuto: Boolean, height: String) = onFrameSelected(position, isAuto, height)
    fun onFrameSelected(position: Int, isAuto: Boolean, height: String) {}
    fun onFrameChanged(position: Int, isAuto: Boolean, height: String) {}
}
