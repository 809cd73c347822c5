package app.fragments

import app.firebase.CoreUtils
import android.net.Uri
import app.prefs.AppFlags
import com.google.firebase.dynamiclinks.DynamicLink.Builder as b_2

class ShortLinkBuilderLambda(private val path: String) : (b_2) -> Unit {
    override fun invoke(it: b_2) {
        it.setLink(Uri.parse("https://app.example" + path))
        it.setDomainUriPrefix(AppFlags.domainUriPrefix)
        CoreUtils.configureBundle(it, AndroidParametersConfigurer)
        CoreUtils.configureParams(
            it,
            "YOUR_IOS_BUNDLE_ID",
            IosParametersConfigurer
        )
    }
}
