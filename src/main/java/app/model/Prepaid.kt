package app.model

import com.google.gson.annotations.SerializedName as JsonKey
import java.io.Serializable

/**
 * These seven String parameters have no defaults and must be passed: description, plan_access,
 * plan_button, plan_description, plan_name, plan_type and subscription_type.
 */
data class Prepaid(
    @JsonKey("description")
    val description: String,
    @JsonKey("discount")
    val discount: Int = 0,
    @JsonKey("discounted_price")
    val discounted_price: Int = 0,
    @JsonKey("id")
    val id: Int = 0,
    @JsonKey("is_free_trial")
    val is_free_trial: Int = 0,
    @JsonKey("plan_access")
    val plan_access: String,
    @JsonKey("plan_button")
    val plan_button: String,
    @JsonKey("plan_description")
    val plan_description: String,
    @JsonKey("plan_name")
    val plan_name: String,
    @JsonKey("plan_type")
    val plan_type: String,
    @JsonKey("price")
    val price: Int = 0,
    @JsonKey("subscription_type")
    val subscription_type: String,
    @JsonKey("validity")
    val validity: Int = 0,
    @JsonKey("validity_type")
    val validity_type: Int = 0
) : Serializable
