package app.fragment.actions

import com.google.firebase.dynamiclinks.DynamicLink.IosParameters.Builder as IosParamsBuilder

/**
 * A no-op block, so iOS link parameters keep their defaults.
 */
object IosParams : (IosParamsBuilder) -> Unit {

    override fun invoke(iosParameters: IosParamsBuilder) {
        // No iOS-specific parameters are set.
    }
}
