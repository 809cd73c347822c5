package app.handler

import android.os.Build
import go.v_2
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import on.a_2
import on.f_2

/**
 * Passes exceptions to the thread's uncaught-exception pre-handler on API 26 and 27.
 */
class UncaughtExceptionForwarder() :
    a_2(v_2.a_2.c), v_2 {

    // This instance until the lookup has run, then the found method or null
    @Volatile
    private var _preHandler: Any? = this

    /**
     * Does nothing outside API 26–27, or when no pre-handler is found.
     */
    override fun O(context: f_2, exception: Throwable) {
        (if (Build.VERSION.SDK_INT in 26..27) {
            val preHandler = _preHandler
            // Reflection runs only while the field still holds this. Later calls reuse the cached
            // Method or null.
            val method = if (preHandler != this) {
                preHandler as Method?
            } else {
                try {
                    val method = Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
                    // Only a public static method can be invoked below with a null receiver.
                    if (Modifier.isPublic(method.modifiers) && Modifier.isStatic(method.modifiers)) method else null
                } catch (t: Throwable) {
                    null
                }.also { _preHandler = it }
            }
            method?.invoke(null) as? Thread.UncaughtExceptionHandler
        } else null)?.uncaughtException(Thread.currentThread(), exception)
    }
}
