package di

/** Events of the video quality and speed panel. */
interface VideoQualityListener {
    fun onFrameChanged(position: Int, isAuto: Boolean, height: String?) {}
    fun onSpeedChanged(position: Int, speed: String) = onSpeedSelected(position, speed)
    fun onClose() = hideVideoPlayback()
    fun onSpeedSelected(position: Int, speed: String?) {}
    fun hideVideoPlayback() {}
}
