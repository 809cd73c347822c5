package app.player

/** Settings the landscape player hands back to the video player fragment. */
interface LandscapeCallbacks {
    fun setSubtitlePos(position: Int)
    fun setAudioTrack(position: Int, language: String)
    fun setVideoFrame(position: Int, isAutoEnabled: Boolean)
    fun setSpeedPosition(position: Int)
    fun openLandscape(fromRotate: Boolean)
    fun applyAutoRotation(enable: Boolean)
}
