package app.ui.callbacks

import com.google.firebase.dynamiclinks.DynamicLink.IosParameters.Builder as IosParametersBuilder

// Leaves every iOS parameter at its default value.
val IosParametersInitializer: IosParametersBuilder.() -> Unit = {
}
