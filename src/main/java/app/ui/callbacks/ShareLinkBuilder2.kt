package app.ui.callbacks

import android.net.Uri
import app.prefs.AppFlags
import app.prefs.AppState2
import dd.b_2

object ShareLinkBuilder2 :  Function1<b_2, Unit> {

    override fun invoke(shareLinkBuilderParam: b_2) {

        // The school name is inserted without URL encoding. A null userInfo puts the text "null"
        // in the link.
        val queryParam = String.format(
            "?schoolName=%1\$s",
            AppState2.userInfo?.schoolName
        )

        shareLinkBuilderParam.b(Uri.parse("https://app.example${queryParam}"))
        shareLinkBuilderParam.a(AppFlags.domainPrefix)
        a9.p2_2.c(shareLinkBuilderParam, AndroidParamsConfigurer)
        a9.p2_2.y(shareLinkBuilderParam, "com.example.app", IosParametersInit)
    }
}
