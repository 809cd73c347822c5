package app.ui.callbacks

import com.google.firebase.dynamiclinks.DynamicLink

/**
 * A shared stateless instance, usable wherever a (DynamicLink.AndroidParameters.Builder) -> Unit is expected.
 */
object AndroidParamsInitializer : (DynamicLink.AndroidParameters.Builder) -> Unit {
	override fun invoke(params: DynamicLink.AndroidParameters.Builder) {
		// No Android parameters are configured.
	}

}
