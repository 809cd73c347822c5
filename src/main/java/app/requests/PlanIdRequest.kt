package app.requests

import com.google.gson.annotations.SerializedName as b_2

/**
 * The plan ID is an Int, not a String as elsewhere.
 */
class PlanIdRequest(
    @b_2("plan_id") val planId: Int
)
