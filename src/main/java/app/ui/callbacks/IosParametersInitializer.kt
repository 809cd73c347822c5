package app.ui.callbacks

import com.google.firebase.dynamiclinks.DynamicLink

// Leaves every iOS parameter at its default value.
val IosParametersInitializer: DynamicLink.IosParameters.Builder.() -> Unit = {
}
