package app.ui.callbacks

import app.firebase.p2_2
import android.net.Uri
import app.prefs.AppFlags
import dd.b_2

class ShareLinkBuilder(private val path: String) : (b_2) -> Unit {
    override fun invoke(builder: b_2) {
        builder.b(Uri.parse("https://app.example" + path))
        builder.a(AppFlags.linkDomain)
        p2_2.c(builder, ShareTitleConfig)
        p2_2.y(builder, "com.example.app", ShareAppConfig)
    }
}
