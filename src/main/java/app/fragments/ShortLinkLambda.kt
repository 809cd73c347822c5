package app.fragments

import app.firebase.CoreUtils
import android.net.Uri
import app.prefs.AppFlags
import com.google.firebase.dynamiclinks.DynamicLink

/**
 * Each call fills the given DynamicLink.Builder with the fixed link, AppFlags.domainPrefix and both platform
 * parameter sets.
 */
class ShortLinkLambda(str: String) : (DynamicLink.Builder) -> Unit {
    override fun invoke(shortLinkAsync: DynamicLink.Builder) {
        shortLinkAsync.setLink(Uri.parse("https://app.example?campaign_name=S2S_QUESTION_LISTING"))
        shortLinkAsync.setDomainUriPrefix(AppFlags.domainPrefix)
        CoreUtils.configureBundle(shortLinkAsync, AndroidParametersInitializer)
        CoreUtils.configureParams(shortLinkAsync, "com.example.studyapp", IosParametersInitializer)
    }
}
