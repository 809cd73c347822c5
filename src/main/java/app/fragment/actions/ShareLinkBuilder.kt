package app.fragment.actions

import android.net.Uri
import app.firebase.CoreUtils
import app.prefs.AppFlags
import dd.ShortLinkBuilder

class ShareLinkBuilder(private val url: String) :
    (ShortLinkBuilder) -> Unit {

    override fun invoke(shortLinkBuilder: ShortLinkBuilder) {
        shortLinkBuilder.link = Uri.parse("https://learning.example" + url)
        shortLinkBuilder.flags = AppFlags.flag
        CoreUtils.configureBundle(shortLinkBuilder, AndroidParams)
        CoreUtils.configureParams(shortLinkBuilder, "com.example.learning",
            IosParams
        )
    }
}
