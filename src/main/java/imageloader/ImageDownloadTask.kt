package imageloader

import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import app.prefs.AppFlags
import java.net.URL

/**
 * Downloads the timer notification's image (AppFlags.imageUrl) off the main thread and hands the
 * bitmap to the callback on the main thread. A missing or failed image hands on null: the notification shows without it.
 */
class ImageDownloadTask(private val callback: ImageLoadCallback) {
    fun execute() {
        val url = AppFlags.imageUrl
        Thread {
            val bitmap = try {
                URL(url).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                null
            }
            Handler(Looper.getMainLooper()).post { callback.onBitmapLoaded(bitmap) }
        }.start()
    }
}
