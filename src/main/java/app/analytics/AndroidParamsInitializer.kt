package app.analytics

import android.net.Uri

class AndroidParamsInitializer(private val type: String, private val path: String) : (dd.a_2) -> Unit {
    override fun invoke(builder: dd.a_2) {
        // Adds afl only for concept or QA; path is appended to the host verbatim.
        if(type == "concept" || type == "QA"){
            val s: Uri = Uri.parse("https://search.example" + path)
            builder.a.putParcelable("afl", s)
        }
    }
}
