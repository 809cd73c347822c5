package di

/** A caption or audio row was picked. */
interface AudioListener {
    fun onAudioClick(position: Int, audioPath: String) = onCcSelected(position, audioPath)
    fun onCcSelected(position: Int, ccName: String) {}
    fun onCaptionSelected(index: Int, ccName: String) {}
}
