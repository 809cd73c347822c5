/*
 * Holds an optional list of banner links and an optional trial configuration.
 */
package app.model

import com.google.gson.annotations.SerializedName

class HomeData {
    @SerializedName("banners")
    val banners: List<AppLink>? = null

    @SerializedName("trial_config")
    val trialConfig: TrialConfig? = null
}
