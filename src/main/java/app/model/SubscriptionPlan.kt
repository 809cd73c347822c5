/*
 * Model for subscription plan state and the premium button texts, read from JSON keys.
 */
package app.model

import com.google.gson.annotations.SerializedName

class SubscriptionPlan {
    /**
     * isFree is read as an Int and defaults to 0.
     */
    @SerializedName("is_free")
    val isFree: Int = 0

    /**
     * The count is private and exposed through the planCount() function rather than a property; it
     * stays 0 when plan_count is absent.
     */
    @SerializedName("plan_count")
    private val planCountValue: Int = 0

    /** How many paid plans the user has had. */
    fun planCount() = planCountValue
    @SerializedName("plan_id")
    private val planId: String = ""
    @SerializedName("plan_name")
    val planName: String = ""
    @SerializedName("order_id")
    private val orderId: String = ""
    @SerializedName("start_date")
    private val startDate: String = ""
    @SerializedName("end_date")
    private val endDate: String = ""
    @SerializedName("display_text")
    val displayText: String = ""
    @SerializedName("premium_button")
    val premiumButton: String = ""
    @SerializedName("text_after_button")
    val textAfterButton: String = ""
}
