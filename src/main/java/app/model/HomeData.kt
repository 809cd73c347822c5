package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are nullable; a null banners list differs from empty.
 */
class HomeData {
    @b_2("banners")
    val banners: List<AppLink>? = null

    @b_2("trial_config")
    val trialConfig: TrialConfig? = null
}
