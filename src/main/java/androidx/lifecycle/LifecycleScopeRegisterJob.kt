package androidx.lifecycle

import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

// Observes the lifecycle once it is initialized; otherwise cancels the launched coroutine.
internal fun LifecycleCoroutineScopeImpl.register() {
    launch {
        // DESTROYED orders below INITIALIZED, so a destroyed lifecycle cancels the scope and never
        // adds the observer.
        if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
            lifecycle.addObserver(this@register)
        } else {
            coroutineContext.cancel()
        }
    }
}
