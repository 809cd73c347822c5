package di

/** Events of the video quality and speed panel. */
interface VideoQualityListener {
    fun onFrameChanged(position: Int, isAuto: Boolean, height: String?) {}
    fun onSpeedChanged(position: Int, speed: String) {}
    fun onClose() {}
    fun onSpeedSelected(position: Int, speed: String?) {}
    fun hideVideoPlayback() {}
}
