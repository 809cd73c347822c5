package app.fragments

import dd.a_2

object AndroidParametersInitializer : (a_2) -> Unit {
    override fun invoke(androidParameters: a_2) {
        // Sets no parameters
    }

}
