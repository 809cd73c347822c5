/*
 * A no-op callback for Firebase dynamic link Android parameters: invoking it leaves the builder
 * unchanged.
 */
package app.ui.callbacks

import com.google.firebase.dynamiclinks.DynamicLink
import kotlin.jvm.internal.Lambda

object AndroidParamsInitializer2 : Lambda<Unit>(1), (DynamicLink.AndroidParameters.Builder) -> Unit {
    override fun invoke(androidParameters: DynamicLink.AndroidParameters.Builder) {}
}
