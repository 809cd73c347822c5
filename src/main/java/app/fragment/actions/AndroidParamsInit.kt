package app.fragment.actions

import com.google.firebase.dynamiclinks.DynamicLink.AndroidParameters.Builder as AndroidParamsBuilder

/**
 * A no-op block, so Android link parameters keep their defaults.
 */
object AndroidParamsInit : (AndroidParamsBuilder) -> Unit {
    override fun invoke(androidParameters: AndroidParamsBuilder) {
        // No Android-specific parameters are set.
    }
}
