package app.ui.callbacks

/**
 * The body is empty, so applying it keeps the receiver's values.
 */
val AndroidParamsInit: dd.a_2.() -> Unit = {
    // Leaves the default Android parameters unchanged
}
