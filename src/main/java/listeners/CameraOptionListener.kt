package listeners

/** Camera actions of the notes screen. */
interface CameraOptionListener {
    fun openCameraIntent()
    fun onCameraUnavailable()
}
