package app.fragments

import app.firebase.p2_2
import android.net.Uri
import app.prefs.AppFlags
import dd.b_2

class ShortLinkBuilderLambda(private val path: String) : (b_2) -> Unit {
    override fun invoke(it: b_2) {
        it.b(Uri.parse("https://app.example" + path))
        it.a(AppFlags.domainUriPrefix)
        p2_2.c(it, AndroidParametersConfigurer)
        p2_2.y(
            it,
            "YOUR_IOS_BUNDLE_ID",
            IosParametersConfigurer
        )
    }
}
