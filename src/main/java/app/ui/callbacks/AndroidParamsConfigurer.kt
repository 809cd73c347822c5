package app.ui.callbacks

// Leaves the Android parameters at their defaults
val AndroidParamsConfigurer: (com.google.firebase.dynamiclinks.DynamicLink.AndroidParameters.Builder.() -> Unit) = {

}
