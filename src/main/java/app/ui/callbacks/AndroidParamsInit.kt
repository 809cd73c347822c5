package app.ui.callbacks

/**
 * The body is empty, so applying it keeps the receiver's values.
 */
val AndroidParamsInit: com.google.firebase.dynamiclinks.DynamicLink.AndroidParameters.Builder.() -> Unit = {
    // Leaves the default Android parameters unchanged
}
