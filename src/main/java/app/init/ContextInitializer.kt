package app.init

import android.content.Context

/**
 * An interface to initialize a component.
 */
interface ContextInitializer {
    /**
     * @param context    context object.
     */
    fun initialize(context: Context)
}
