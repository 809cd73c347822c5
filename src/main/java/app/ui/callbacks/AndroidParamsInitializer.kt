package app.ui.callbacks

import com.google.firebase.dynamiclinks.DynamicLink.AndroidParameters.Builder as a_2

/**
 * A shared stateless instance, usable wherever a (a_2) -> Unit is expected.
 */
object AndroidParamsInitializer : (a_2) -> Unit {
	override fun invoke(params: a_2) {
		// No Android parameters are configured.
	}

}
