/*
 * Serializable order description for a payment checkout: key, amount, order and plan identifiers,
 * coupon details, and nested notes and prefill data read from JSON. Private fields have no
 * accessors, so Kotlin code outside the class can read only the public ones, though Gson and Java
 * serialization still write every field. String identifiers default to an empty string and
 * planType to -1; these values remain when their keys are absent.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PaymentOrder : Serializable {
    @SerializedName("key")
    val key: String? = null
    @SerializedName("amount")
    val amount: Int = 0
    @SerializedName("name")
    private val name: String? = null
    @SerializedName("description")
    private val description: String? = null
    @SerializedName("image")
    private val image: String? = null
    @SerializedName("notes")
    val notes: OrderNotes? = null
    @SerializedName("prefill")
    val prefill: PrefillInfo? = null
    @SerializedName("secrate")
    private val secret: String = ""
    @SerializedName("order_id")
    val orderId: String = ""
    @SerializedName("grade_name")
    val gradeName: String = ""
    @SerializedName("grade_id")
    val gradeId: String = ""
    @SerializedName("plan_type")
    val planType: Int = -1
    @SerializedName("coupon_code")
    val couponCode: String = ""
    @SerializedName("discount_value")
    val discountValue: String = ""
    /**
     * Because they are inner classes, each Customer, OrderNotes and PrefillInfo instance keeps a
     * reference to an enclosing PaymentOrder, and Java serialization writes that outer order along
     * with it.
     */
    inner class Customer: Serializable {
        @SerializedName("first_name")
        private val firstName: String? = null
        @SerializedName("last_name")
        private val lastName: String? = null
        @SerializedName("mobile")
        val mobile: String? = null
        @SerializedName("email")
        val email: String? = null
        @SerializedName("address")
        private val address: String? = null
        @SerializedName("city")
        private val city: String? = null
        @SerializedName("state")
        private val state: String? = null
        @SerializedName("pincode")
        private val pincode: String? = null
    }

    inner class OrderNotes: Serializable {
        @SerializedName("merchant_order_id")
        val merchantOrderId: String? = null
        @SerializedName("data")
        val data: Customer? = null
    }

    inner class PrefillInfo: Serializable {
        @SerializedName("name")
        private val name: String? = null
        @SerializedName("email")
        private val email: String? = null
        @SerializedName("contact")
        private val contact: String? = null
    }
}
