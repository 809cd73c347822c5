package app.ui.callbacks

import app.links.IosParametersBuilder

/**
 * Sets nothing, so the builder keeps the values it already holds.
 */
object IosParametersInit : (IosParametersBuilder) -> Unit {
    override fun invoke(iosParameters: IosParametersBuilder) {
    }
}
