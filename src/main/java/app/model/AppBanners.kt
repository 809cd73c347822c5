package app.model

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Wraps HomeData under the "app_banners" key.
 */
class AppBanners {
    @JsonKey("app_banners")
    var appBanners: HomeData? = null
}
