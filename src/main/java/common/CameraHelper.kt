package common

import android.content.Context
import android.content.pm.PackageManager

/** Camera checks used before the chapter-notes camera flow starts. */
object CameraHelper {
    /** True when the device has any camera. */
    fun isCameraAvailable(context: Context): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
}
