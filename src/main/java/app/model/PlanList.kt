/*
 * Holds the postpaid and prepaid plans, each a Prepaid value that is null when absent.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PlanList(
    @SerializedName("postpaid")
    val postpaid: Prepaid? = null,
    @SerializedName("prepaid")
    val prepaid: Prepaid? = null,
) : Serializable
