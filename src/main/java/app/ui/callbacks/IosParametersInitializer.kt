package app.ui.callbacks

import app.params.IosParametersBuilder

// Leaves every iOS parameter at its default value.
val IosParametersInitializer: IosParametersBuilder.() -> Unit = {
}
