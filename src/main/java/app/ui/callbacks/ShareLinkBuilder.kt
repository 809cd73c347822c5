package app.ui.callbacks

import app.firebase.CoreUtils
import android.net.Uri
import app.prefs.AppFlags
import com.google.firebase.dynamiclinks.DynamicLink.Builder as b_2

class ShareLinkBuilder(private val path: String) : (b_2) -> Unit {
    override fun invoke(builder: b_2) {
        builder.setLink(Uri.parse("https://app.example" + path))
        builder.setDomainUriPrefix(AppFlags.linkDomain)
        CoreUtils.configureBundle(builder, AndroidParamsConfigurer)
        CoreUtils.configureParams(builder, "com.example.app", DynamicLinkIosConfig)
    }
}
