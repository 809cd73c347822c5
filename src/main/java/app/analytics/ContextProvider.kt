package app.analytics

import android.content.Context

object ContextProvider : gp.a_2 {

    /**
     * Resolved once under a lock on first access, then reused for the object's lifetime.
     */
    val context: Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: gp.a_2 = this
        // a scoped component resolves from its own scope, anything else from the root scope
        val scope = if (component is gp.b_2) component.a() else component.c().a.d
        scope.a(Context::class, qn.b_2.e("appContext"), null)
    }
}
