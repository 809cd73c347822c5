package imageloader

import android.graphics.Bitmap

/** Receives a bitmap loaded for a notification. */
interface ImageLoadCallback {
    fun onBitmapLoaded(bitmap: Bitmap?)
}
