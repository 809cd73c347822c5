/*
 * Fills a dynamic-link builder. The target is the fixed site plus the given url, appended as-is,
 * and the prefix comes from AppFlags.flag. Both platform parameter callbacks leave their builders
 * unchanged.
 */
package app.fragment.actions

import android.net.Uri
import app.firebase.CoreUtils
import app.prefs.AppFlags
import com.google.firebase.dynamiclinks.DynamicLink

class ShareLinkBuilder(private val url: String) :
    (DynamicLink.Builder) -> Unit {

    override fun invoke(shortLinkBuilder: DynamicLink.Builder) {
        shortLinkBuilder.setLink(Uri.parse("https://learning.example" + url))
        shortLinkBuilder.setDomainUriPrefix(AppFlags.flag)
        CoreUtils.configureBundle(shortLinkBuilder, AndroidParams)
        CoreUtils.configureParams(shortLinkBuilder, "com.example.learning",
            IosParams
        )
    }
}
