package app.ui.callbacks

import com.google.firebase.dynamiclinks.DynamicLink.AndroidParameters.Builder as a_2
import kotlin.jvm.internal.Lambda

/**
 * Ignores its argument; arity 1 matches the one-parameter function type it implements.
 */
object AndroidParamsInitializer2 : Lambda<Unit>(1), (a_2) -> Unit {
    override fun invoke(androidParameters: a_2) {}
}
