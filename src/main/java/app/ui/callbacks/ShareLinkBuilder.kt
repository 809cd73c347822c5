/*
 * Configures a DynamicLink.Builder for one path, setting the link, AppFlags.linkDomain as the
 * prefix, and the Android and iOS parameters through CoreUtils. Because it is a function type, it
 * can be passed wherever a builder lambda is expected.
 */
package app.ui.callbacks

import app.firebase.CoreUtils
import android.net.Uri
import app.prefs.AppFlags
import com.google.firebase.dynamiclinks.DynamicLink

class ShareLinkBuilder(private val path: String) : (DynamicLink.Builder) -> Unit {
    override fun invoke(builder: DynamicLink.Builder) {
        builder.setLink(Uri.parse("https://app.example" + path))
        builder.setDomainUriPrefix(AppFlags.linkDomain)
        CoreUtils.configureBundle(builder, AndroidParamsConfigurer)
        CoreUtils.configureParams(builder, "com.example.app", DynamicLinkIosConfig)
    }
}
