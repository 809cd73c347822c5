/*
 * Holds an order parsed from JSON; of its twelve fields only finalAmount is public, so the rest
 * are reachable only through serialization or reflection.
 */
package app.model

import com.google.gson.annotations.SerializedName

class Order {
    @SerializedName("id")
    private val id: Int = 0

    @SerializedName("user_id")
    private val userId: Int = 0

    @SerializedName("plan_id")
    private val planId: Int = 0

    @SerializedName("plan_amount")
    private val planAmount: Int = 0

    /**
     * planAmount and finalAmount come from separate keys; nothing here derives one from the other.
     */
    @SerializedName("final_amount")
    val finalAmount: Int = 0

    @SerializedName("order_id")
    private val orderId: String = ""

    @SerializedName("name")
    private val name: String = ""

    @SerializedName("email")
    private val email: String = ""

    @SerializedName("mobile")
    private val mobile: String = ""

    @SerializedName("order_status")
    private val orderStatus: String = ""

    /**
     * Start and end dates stay strings; nothing here parses them.
     */
    @SerializedName("start_date")
    private val startDate: String = ""

    @SerializedName("end_date")
    private val endDate: String = ""
}
