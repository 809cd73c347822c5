/*
 * Gson-mapped holder for two Tutor lists, promotional and subscribed banners, each null when its
 * key is absent.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BannerData : Serializable {
    /**
     * The key string must match the payload exactly, so it is kept as written even though it
     * differs from the property name.
     */
    @SerializedName("pramotional_banners")
    var promotionalBanners: ArrayList<Tutor>? = null

    @SerializedName("subscribed_banners")
    var subscribedBanners: ArrayList<Tutor>? = null
}
