package listeners

/** Camera actions of the home screen. */
interface CameraListener {
    fun openCameraPremium()
}
