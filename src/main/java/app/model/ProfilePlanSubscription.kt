/*
 * Describes a profile's subscription plan as Gson reads it: name, validity, date range, grades and
 * order id, with the dates left as unparsed strings.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProfilePlanSubscription(
    @SerializedName("plan_name") var planName: String,
    @SerializedName("validity") var validity: Int,
    @SerializedName("validity_days") var validityDays: Int,
    @SerializedName("start_date") var startDate: String?,
    @SerializedName("end_date") var endDate: String?,
     @SerializedName("grades") var grades: String?,
    @SerializedName("display_title") var displayTitle: String?,
    @SerializedName("description") var description: String?,
    @SerializedName("order_id") var orderId: String?,
    @SerializedName("grade_name") var gradeName: String,
) : Serializable {
    /** "true" when the plan can be renewed from the profile. */
    @SerializedName("renewable")
    val renewable: String? = null

    /**
     * planId, like renewable, is declared in the body rather than the constructor, so the data
     * class's equals, hashCode, copy and toString ignore both; Gson still sets these vals by
     * reflection.
     */
    @SerializedName("plan_id")
    val planId: Int? = null
}
