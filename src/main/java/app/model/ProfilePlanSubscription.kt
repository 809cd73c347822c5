package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Serializable, so every field type must stay serializable. The dates stay raw strings and are
 * never parsed here.
 */
data class ProfilePlanSubscription(
    @b_2("plan_name") var planName: String,
    @b_2("validity") var validity: Int,
    @b_2("validity_days") var validityDays: Int,
    @b_2("start_date") var startDate: String?,
    @b_2("end_date") var endDate: String?,
     @b_2("grades") var grades: String?,
    @b_2("display_title") var displayTitle: String?,
    @b_2("description") var description: String?,
    @b_2("order_id") var orderId: String?,
    @b_2("grade_name") var gradeName: String,
) : Serializable {
    /** "true" when the plan can be renewed from the profile. */
    @b_2("renewable")
    val renewable: String? = null

    @b_2("plan_id")
    val planId: Int? = null
}
