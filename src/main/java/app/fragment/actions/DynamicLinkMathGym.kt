package app.fragment.actions

import android.net.Uri
import app.firebase.CoreUtils
import app.prefs.AppFlags
import com.google.firebase.dynamiclinks.DynamicLink

// The passed share link is not used; the link always points to the math gym campaign.
class DynamicLinkMathGym(shareLink: String) :
    (DynamicLink.Builder) -> Unit {

    override fun invoke(shortLinkBuilder: DynamicLink.Builder) {
        // The query parameter tags the link with the MATH_GYM campaign.
        shortLinkBuilder.setLink(Uri.parse("https://learning.example" + "?campaign_name=MATH_GYM"))
        shortLinkBuilder.setDomainUriPrefix(AppFlags.flag)
        app.firebase.CoreUtils.configureBundle(shortLinkBuilder, AndroidParamsInit)
        // The package name is passed along with an iOS block that sets nothing.
        app.firebase.CoreUtils.configureParams(shortLinkBuilder, "com.example.learning", IosParamsInit)
    }
}
