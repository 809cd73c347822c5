package app.analytics

import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink

class SocialMetaInitializer(private val description: String, private val imageUrl: String, private val title: String) : (DynamicLink.SocialMetaTagParameters.Builder) -> Unit {
    /**
     * Sets the description, image and title on every call, replacing any earlier values.
     */
    override fun invoke(builder: DynamicLink.SocialMetaTagParameters.Builder) {
        builder.setDescription(description)
        val imageUri: Uri = Uri.parse(imageUrl)
        builder.setImageUrl(imageUri)
        builder.setTitle(title)
    }
}
