package app.ui.callbacks

// Leaves the Android parameters at their defaults
val AndroidParamsConfigurer: (dd.a_2.() -> Unit) = {

}
