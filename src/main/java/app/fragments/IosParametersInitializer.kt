package app.fragments

import com.google.firebase.dynamiclinks.DynamicLink.IosParameters.Builder as c_2

object IosParametersInitializer : (c_2) -> Unit {
    override fun invoke(iosParameters: c_2) {
        // Sets no parameters
    }
}
