/*
 * Checks nullable text for blankness, lazily caches one private SharedPreferences and reads
 * strings from it, and wraps the Firebase Dynamic Links builders in lambda-style helpers. A short
 * link is made by buildShortDynamicLink: it creates a builder and runs the caller's lambda, inside
 * which configureBundle and configureParams can attach Android and iOS parameters. It then starts
 * the short-link request. The finished ShortDynamicLink is read through getShortLinkUri and
 * getPreviewUri. The prefs field is shared state: getPrefs sets it on the first call and reuses it
 * afterwards.
 */
package app.firebase

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.ktx.Firebase

// The app's helpers; the library copies that stood here too are in CoreUtilsLibraryKinds.kt.
object CoreUtils {

    @JvmField
    var prefs: SharedPreferences? = null

    // Characters up to U+0020 count as blank, as with trim().
    @JvmStatic
    fun CharSequence?.isBlank(): Boolean {
        // Null or empty text is blank. For "  \t" no character is above a space, so the loop ends
        // and true is returned; for " a" the 'a' returns false at once.
        if (this != null && this.length != 0) {
            for(index in this.indices) {
                if (this[index] > ' ') {
                    return false
                }
            }
        }
        return true
    }

    // The passed instance is not used; the link is built on the default instance.
    @JvmStatic
    fun buildShortDynamicLink(
        _dynamicLinks: FirebaseDynamicLinks?,
        init: (DynamicLink.Builder.() -> Unit)
    ): Task<ShortDynamicLink> {
        val builder = FirebaseDynamicLinks.getInstance().createDynamicLink()
        // The lambda must run before the build call so its settings reach the request.
        builder.init()
        // The returned Task completes asynchronously.
        return builder.buildShortDynamicLink()
    }

    @JvmStatic
    fun getPrefs(context: Context): SharedPreferences {
        // Only the first call's context opens the file; later calls return the cached instance
        // whatever context is passed.
        if (prefs == null) {
            prefs =
                context.getSharedPreferences("rzp_preference_private", Context.MODE_PRIVATE)
        }
        return prefs!!
    }

    @JvmStatic
    fun getPrefString(context: Context, key: String?): String? {
        // Returns null when the key is absent.
        return getPrefs(context).getString(key, null)
    }

    @JvmStatic
    fun configureBundle(
        _shortLinkBuilder: DynamicLink.Builder,
        init: (DynamicLink.AndroidParameters.Builder.() -> Unit)
    ) {
        // The lambda configures a fresh Android parameters builder, which is built and set on the
        // link builder.
        _shortLinkBuilder.setAndroidParameters(DynamicLink.AndroidParameters.Builder().apply(init).build())
    }

    @JvmStatic
    fun getShortLinkUri(link: ShortDynamicLink): Uri? = link.shortLink

    @JvmStatic
    fun getPreviewUri(link: ShortDynamicLink): Uri? = link.previewLink

    @JvmStatic
    fun getDynamicLinks(_firebaseSource: Firebase?): FirebaseDynamicLinks =
        FirebaseDynamicLinks.getInstance()

    @JvmStatic
    fun configureParams(
        _shortLinkBuilder: DynamicLink.Builder,
        paramKey: String,
        init: (DynamicLink.IosParameters.Builder.() -> Unit)
    ) {
        // paramKey is passed as the iOS builder's constructor argument, the bundle ID in the
        // Dynamic Links API.
        _shortLinkBuilder.setIosParameters(
            DynamicLink.IosParameters.Builder(paramKey).apply(init).build()
        )
    }
}
