package app.listeners

/** Actions of the persistent bottom sheet. */
interface BottomSheetListener {
    fun customizeDictation() {}
    fun dismissBottomSheet() {}
    fun openCameraActivity() {}
    fun showCameraError() {}
}
