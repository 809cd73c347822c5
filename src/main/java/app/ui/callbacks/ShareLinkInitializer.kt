package app.ui.callbacks

import android.net.Uri
import app.firebase.CoreUtils
import app.prefs.AppFlags
import com.google.firebase.dynamiclinks.DynamicLink.Builder as b_2

class ShareLinkInitializer(private val path: String) : (b_2) -> Unit {
    override fun invoke(shortLinkAsync: b_2) {
        shortLinkAsync.setLink(Uri.parse("https://app.example$path"))
        shortLinkAsync.setDomainUriPrefix(AppFlags.dynamicLinkDomain)
        CoreUtils.configureBundle(shortLinkAsync, AndroidParamsInitializer)
        CoreUtils.configureParams(shortLinkAsync, "com.rentalio.msvgolive", IosParametersInitializer)
    }
}
