package app.analytics

import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink

class IosParamsInitializer(private val type: String, private val path: String) : (DynamicLink.IosParameters.Builder) -> Unit {
    override fun invoke(builder: DynamicLink.IosParameters.Builder) {
        // Adds the fallback URL only for concept or QA; other types leave the builder unchanged.
        if(type == "concept" || type == "QA"){
            val s: Uri = Uri.parse("https://search.example" + path)
            builder.setFallbackUrl(s)
        }
    }
}
