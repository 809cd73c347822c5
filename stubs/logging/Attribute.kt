// Stand-in for the analytics/push SDK's logger (no registry serves the SDK): writes the message to the
// Android log.
package logging

import android.util.Log

object Attribute {
    fun logException(builder: StringBuilder, tag: String, message: String, e: Throwable) {
        Log.e(tag, builder.append(message).toString(), e)
    }
}
