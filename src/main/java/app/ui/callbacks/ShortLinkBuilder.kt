package app.ui.callbacks

import android.net.Uri
import app.firebase.p2_2
import app.prefs.AppFlags
import dd.b_2

/**
 * Configures a short dynamic link for the given path: the target link,
 * the domain URI prefix and the Android and iOS parameters.
 */
class ShortLinkBuilder(
    private val path: String
) : (b_2) -> Unit {

    override fun invoke(builder: b_2) {
        builder.b(Uri.parse("https://share.example$path"))
        builder.a(AppFlags.domainUriPrefix)
        p2_2.c(builder, DynamicLinkAndroidConfig)
        p2_2.y(builder, "com.example.learnapp", DynamicLinkIosConfig)
    }
}
