package app.model

import com.google.gson.annotations.SerializedName as b_2

class Order {
    @b_2("id")
    private val id: Int = 0

    @b_2("user_id")
    private val userId: Int = 0

    @b_2("plan_id")
    private val planId: Int = 0

    /**
     * Amounts are Int, so no fractional part can be held.
     */
    @b_2("plan_amount")
    private val planAmount: Int = 0

    @b_2("final_amount")
    val finalAmount: Int = 0

    @b_2("order_id")
    private val orderId: String = ""

    @b_2("name")
    private val name: String = ""

    @b_2("email")
    private val email: String = ""

    @b_2("mobile")
    private val mobile: String = ""

    @b_2("order_status")
    private val orderStatus: String = ""

    /**
     * Dates stay strings; this class does no parsing.
     */
    @b_2("start_date")
    private val startDate: String = ""

    @b_2("end_date")
    private val endDate: String = ""
}
