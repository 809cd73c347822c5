/*
 * Holds the app_banners JSON object as a HomeData value, null when the key is absent.
 */
package app.model

import com.google.gson.annotations.SerializedName

class AppBanners {
    @SerializedName("app_banners")
    var appBanners: HomeData? = null
}
