package app.listeners

/** An audio track or audio format row was picked. */
interface AudioSelectionListener {
    fun onAudioFormatClick(position: Int, format: String) = onAudioSelected(position, format)
    fun onAudioSelected(position: Int, audioId: String?) {}
}
