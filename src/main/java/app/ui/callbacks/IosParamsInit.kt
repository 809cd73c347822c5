package app.ui.callbacks

/**
 * The body is empty, so applying it keeps the receiver's values.
 */
val IosParamsInit: dd.c_2.() -> Unit = {
    // Leaves the default iOS parameters unchanged
}
