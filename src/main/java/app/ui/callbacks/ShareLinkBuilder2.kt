/*
 * Fills a Firebase Dynamic Links builder for sharing. The link carries the user's school name as a
 * query parameter, the domain prefix comes from AppFlags, and the Android and iOS parameters are
 * handed to CoreUtils. It is an object implementing Function1, so it can be passed wherever a
 * builder lambda is expected.
 */
package app.ui.callbacks

import android.net.Uri
import app.prefs.AppFlags
import app.prefs.AppState2
import app.firebase.CoreUtils
import com.google.firebase.dynamiclinks.DynamicLink

object ShareLinkBuilder2 :  Function1<DynamicLink.Builder, Unit> {

    override fun invoke(shareLinkBuilderParam: DynamicLink.Builder) {

        // With a null userInfo or school name, String.format writes the literal text "null" into
        // the query.
        val queryParam = String.format(
            "?schoolName=%1\$s",
            AppState2.userInfo?.schoolName
        )

        shareLinkBuilderParam.setLink(Uri.parse("https://app.example${queryParam}"))
        shareLinkBuilderParam.setDomainUriPrefix(AppFlags.domainPrefix)
        CoreUtils.configureBundle(shareLinkBuilderParam, AndroidParamsConfigurer)
        CoreUtils.configureParams(shareLinkBuilderParam, "com.example.app", IosParametersInit)
    }
}
