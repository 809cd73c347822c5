/*
 * Fills a DynamicLink.Builder: a fixed base address plus the path, the AppFlags domain prefix, and
 * Android and iOS configurers, both no-ops.
 */
package app.fragments

import app.firebase.CoreUtils
import android.net.Uri
import app.prefs.AppFlags
import com.google.firebase.dynamiclinks.DynamicLink

class ShortLinkBuilderLambda(private val path: String) : (DynamicLink.Builder) -> Unit {
    override fun invoke(it: DynamicLink.Builder) {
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
