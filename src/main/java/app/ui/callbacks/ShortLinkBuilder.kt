package app.ui.callbacks

import android.net.Uri
import app.firebase.CoreUtils
import app.prefs.AppFlags
import com.google.firebase.dynamiclinks.DynamicLink

/**
 * Configures a short dynamic link for the given path: the target link,
 * the domain URI prefix and the Android and iOS parameters.
 */
class ShortLinkBuilder(
    private val path: String
) : (DynamicLink.Builder) -> Unit {

    override fun invoke(builder: DynamicLink.Builder) {
        builder.setLink(Uri.parse("https://share.example$path"))
        builder.setDomainUriPrefix(AppFlags.domainUriPrefix)
        CoreUtils.configureBundle(builder, AndroidParamsConfigurer)
        CoreUtils.configureParams(builder, "com.example.learnapp", DynamicLinkIosConfig)
    }
}
