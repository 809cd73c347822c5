package app.fragments

import app.firebase.p2_2
import android.net.Uri
import app.prefs.AppFlags
import dd.b_2

/**
 * Each call fills the given b_2 with the fixed link, AppFlags.domainPrefix and both platform
 * parameter sets.
 */
class ShortLinkLambda(str: String) : (b_2) -> Unit {
    override fun invoke(shortLinkAsync: b_2) {
        shortLinkAsync.b(Uri.parse("https://app.example?campaign_name=S2S_QUESTION_LISTING"))
        shortLinkAsync.a(AppFlags.domainPrefix)
        p2_2.c(shortLinkAsync, AndroidParametersInitializer.instance)
        p2_2.y(shortLinkAsync, "com.example.studyapp", IosParametersInitializer.instance)
    }
}
