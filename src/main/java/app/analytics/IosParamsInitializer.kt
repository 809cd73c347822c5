package app.analytics

import android.net.Uri

class IosParamsInitializer(private val type: String, private val path: String) : (dd.c_2) -> Unit {
    override fun invoke(builder: dd.c_2) {
        // Adds ifl only for concept or QA; other types leave the builder unchanged.
        if(type == "concept" || type == "QA"){
            val s: Uri = Uri.parse("https://search.example" + path)
            builder.a.putParcelable("ifl", s)
        }
    }
}
