package listeners

/** Events of the audio and subtitle panel. */
interface SubtitleEventListener {
    fun onCaptionChosen(index: Int, ccName: String) {}
    fun onAudioChosen(index: Int, value: String?) {}
    fun onClosePressed() {}
    fun onCcSelected(position: Int, tag: String?) {}
    fun onAudioSelected(position: Int, tag: String?) {}
    fun hideAudioSubtitles() {}
}
