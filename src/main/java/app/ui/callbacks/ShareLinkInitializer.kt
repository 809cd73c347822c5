package app.ui.callbacks

import android.net.Uri
import app.prefs.AppFlags

class ShareLinkInitializer(private val path: String) : (dd.b_2) -> Unit {
    override fun invoke(shortLinkAsync: dd.b_2) {
        shortLinkAsync.b(Uri.parse("https://app.example$path"))
        shortLinkAsync.a(AppFlags.dynamicLinkDomain)
        a9.p2_2.c(shortLinkAsync, Asset)
        a9.p2_2.y(shortLinkAsync, "com.rentalio.msvgolive", IosParametersInitializer)
    }
}
