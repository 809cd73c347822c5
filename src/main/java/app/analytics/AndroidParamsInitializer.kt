package app.analytics

import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink

class AndroidParamsInitializer(private val type: String, private val path: String) : (DynamicLink.AndroidParameters.Builder) -> Unit {
    override fun invoke(builder: DynamicLink.AndroidParameters.Builder) {
        // Adds the fallback URL only for concept or QA; path is appended to the host verbatim.
        if(type == "concept" || type == "QA"){
            val s: Uri = Uri.parse("https://search.example" + path)
            builder.setFallbackUrl(s)
        }
    }
}
