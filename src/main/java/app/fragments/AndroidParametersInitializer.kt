package app.fragments

import com.google.firebase.dynamiclinks.DynamicLink.AndroidParameters.Builder as a_2

object AndroidParametersInitializer : (a_2) -> Unit {
    override fun invoke(androidParameters: a_2) {
        // Sets no parameters
    }

}
