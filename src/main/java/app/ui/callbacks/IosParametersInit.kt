package app.ui.callbacks

import com.google.firebase.dynamiclinks.DynamicLink.IosParameters.Builder as IosParametersBuilder

/**
 * Sets nothing, so the builder keeps the values it already holds.
 */
object IosParametersInit : (IosParametersBuilder) -> Unit {
    override fun invoke(iosParameters: IosParametersBuilder) {
    }
}
