package app.fragments

import dd.c_2

object IosParametersInitializer : (c_2) -> Unit {
    override fun invoke(iosParameters: c_2) {
        // Sets no parameters
    }
}
