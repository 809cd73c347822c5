package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Both lists start null, which is distinct from an empty list.
 */
class BannerData : Serializable {
    @b_2("pramotional_banners")
    var promotionalBanners: ArrayList<Tutor>? = null

    @b_2("subscribed_banners")
    var subscribedBanners: ArrayList<Tutor>? = null
}
