package app.model

import json.JsonKey

/**
 * Wraps HomeData under the "app_banners" key.
 */
class AppBanners {
    @JsonKey("app_banners")
    var appBanners: HomeData? = null
}
