package app.analytics

import android.net.Uri

class SocialMetaInitializer(private val description: String, private val imageUrl: String, private val title: String) : (dd.d_2) -> Unit {
    /**
     * Writes sd, si and st on every call, replacing any earlier values under those keys.
     */
    override fun invoke(builder: dd.d_2) {
        builder.a.putString("sd", description)
        val imageUri: Uri = Uri.parse(imageUrl)
        builder.a.putParcelable("si", imageUri)
        builder.a.putString("st", title)
    }
}
