package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * All three entries are required constructor arguments with no defaults, so none can be left out.
 */
data class TrialConfig(
    @b_2("daily")
    val daily: TrialDialogInfo,

    @b_2("last_date")
    val lastDay: TrialDialogInfo,

    @b_2("expired")
    val expired: TrialDialogInfo
)
