/*
 * Configures a dynamic link builder: the deep link is a base URL followed by path, the domain
 * prefix comes from AppFlags, and CoreUtils applies the Android and iOS parameters.
 */
package app.ui.callbacks

import android.net.Uri
import app.firebase.CoreUtils
import app.prefs.AppFlags
import com.google.firebase.dynamiclinks.DynamicLink

class ShareLinkInitializer(private val path: String) : (DynamicLink.Builder) -> Unit {
    override fun invoke(shortLinkAsync: DynamicLink.Builder) {
        shortLinkAsync.setLink(Uri.parse("https://app.example$path"))
        shortLinkAsync.setDomainUriPrefix(AppFlags.dynamicLinkDomain)
        CoreUtils.configureBundle(shortLinkAsync, AndroidParamsInitializer)
        CoreUtils.configureParams(shortLinkAsync, "com.rentalio.msvgolive", IosParametersInitializer)
    }
}
