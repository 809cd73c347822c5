package app.ui.callbacks

/**
 * The body is empty, so applying it keeps the receiver's values.
 */
val IosParamsInit: com.google.firebase.dynamiclinks.DynamicLink.IosParameters.Builder.() -> Unit = {
    // Leaves the default iOS parameters unchanged
}
