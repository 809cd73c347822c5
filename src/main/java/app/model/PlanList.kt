package app.model

import com.google.gson.annotations.SerializedName as JsonKey
import java.io.Serializable

/**
 * Both plans are optional and default to null, so check each one.
 */
data class PlanList(
    @JsonKey("postpaid")
    val postpaid: Prepaid? = null,
    @JsonKey("prepaid")
    val prepaid: Prepaid? = null,
) : Serializable
