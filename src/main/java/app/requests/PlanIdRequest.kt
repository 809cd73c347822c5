/*
 * Gson body selecting a plan by its integer plan_id.
 */
package app.requests

import com.google.gson.annotations.SerializedName

class PlanIdRequest(
    @SerializedName("plan_id") val planId: Int
)
