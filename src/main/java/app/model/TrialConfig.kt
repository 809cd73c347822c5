package app.model

import com.google.gson.annotations.SerializedName

/**
 * Groups three TrialDialogInfo blocks under the keys daily, last_date and expired, with lastDay
 * reading last_date.
 */
data class TrialConfig(
    @SerializedName("daily")
    val daily: TrialDialogInfo,

    @SerializedName("last_date")
    val lastDay: TrialDialogInfo,

    @SerializedName("expired")
    val expired: TrialDialogInfo
)
