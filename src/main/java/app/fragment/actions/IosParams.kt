package app.fragment.actions

import dd.IosParamsBuilder

/**
 * A no-op block, so iOS link parameters keep their defaults.
 */
object IosParams : (IosParamsBuilder) -> Unit {

    override fun invoke(iosParameters: IosParamsBuilder) {
        // No iOS-specific parameters are set.
    }
}
