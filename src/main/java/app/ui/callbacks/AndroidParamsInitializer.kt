package app.ui.callbacks

/**
 * A shared stateless instance, usable wherever a (dd.a_2) -> Unit is expected.
 */
object AndroidParamsInitializer : (dd.a_2) -> Unit {
	override fun invoke(params: dd.a_2) {
		// No Android parameters are configured.
	}

}
