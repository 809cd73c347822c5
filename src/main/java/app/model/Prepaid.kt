/*
 * Immutable plan record with prices, discount, free-trial flag, validity and display texts; as a
 * data class it compares by value.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The String parameters have no defaults, so there is no no-argument constructor, and the Int
 * defaults apply only when code calls this constructor.
 */
data class Prepaid(
    @SerializedName("description")
    val description: String,
    @SerializedName("discount")
    val discount: Int = 0,
    @SerializedName("discounted_price")
    val discounted_price: Int = 0,
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("is_free_trial")
    val is_free_trial: Int = 0,
    @SerializedName("plan_access")
    val plan_access: String,
    @SerializedName("plan_button")
    val plan_button: String,
    @SerializedName("plan_description")
    val plan_description: String,
    @SerializedName("plan_name")
    val plan_name: String,
    @SerializedName("plan_type")
    val plan_type: String,
    @SerializedName("price")
    val price: Int = 0,
    @SerializedName("subscription_type")
    val subscription_type: String,
    @SerializedName("validity")
    val validity: Int = 0,
    @SerializedName("validity_type")
    val validity_type: Int = 0
) : Serializable
