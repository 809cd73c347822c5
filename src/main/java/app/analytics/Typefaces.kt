/*
 * Loads typefaces from app assets once per path and caches them in a Hashtable, holding its lock
 * for the whole check-and-load.
 */
package app.analytics

import android.content.Context
import android.graphics.Typeface
import android.util.Log
import java.util.Hashtable

object Typefaces {

    private val cache = Hashtable<String, Typeface>()

    @JvmStatic
    fun getTypeface(c: Context, assetPath: String): Typeface? {
        synchronized(cache) {
            // A failed load stores nothing, so a later call with the same path tries again.
            if (!cache.containsKey(assetPath)) {
                try {
                    val t = Typeface.createFromAsset(c.assets, assetPath)
                    cache[assetPath] = t
                } catch (e: Exception) {
                    Log.e("Typefaces", "Could not get typeface '" + assetPath + "' because " + e.message)
                    return null
                }

            }
            return cache[assetPath]
        }
    }
}
