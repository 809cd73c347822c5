/*
 * The three chosen/pressed events forward to no-op handlers, so an implementer may override either
 * the event or its handler.
 */
package listeners

/** Events of the audio and subtitle panel. */
interface SubtitleEventListener {
    fun onCaptionChosen(index: Int, ccName: String) = onCcSelected(index, ccName)
    fun onAudioChosen(index: Int, value: String?) = onAudioSelected(index, value)
    fun onClosePressed() = hideAudioSubtitles()
    fun onCcSelected(position: Int, tag: String?) {}
    fun onAudioSelected(position: Int, tag: String?) {}
    fun hideAudioSubtitles() {}
}
