/*
 * Builds Handlers that can post asynchronous messages, choosing how to create them by API level.
 * At class load it also tries to wrap such a main-looper handler in a HandlerContext.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object AsyncHandlers {
    @Volatile
    private var choreographer: Choreographer? = null

    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        // API 28 and up call the static createAsync(Looper) reflectively; older versions try the
        // hidden constructor with a null callback and async true, and fall back to a plain Handler
        // only when it is missing.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && async) {
            Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            ).invoke(
                null,
                looper
            ) as Handler
        } else if (async) {
            try {
                val ctor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java, Boolean::class.java
                )
                ctor.newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                Handler(looper)
            }
        } else {
            Handler(looper)
        }
    }

    init {
        // Dispatcher on the main looper, or null when it cannot be created
        val main: BaseDispatcher? = kotlin.runCatching {
            HandlerContext(
                createHandler(Looper.getMainLooper(), true), null, false
            )
        }.getOrNull()
    }
}
