package app.listeners

/** Actions of the persistent bottom sheet. */
interface BottomSheetListener {
    fun customizeDictation() = openCameraActivity()
    fun dismissBottomSheet() {}
    fun openCameraActivity() {}
    fun showCameraError() {}
}
