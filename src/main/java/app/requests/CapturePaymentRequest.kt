package app.requests

import com.google.gson.annotations.SerializedName as b_2

/**
 * Equality spans all six fields. orderId is the only nullable one.
 */
data class CapturePaymentRequest(
    @b_2("razorpay_signature") val signature: String,
    @b_2("razorpay_payment_id") val paymentId: String,
    @b_2("razorpay_order_id") val rzOrderId: String,
    @b_2("order_id") val orderId: String?,
    @b_2("status") val status: String,
    @b_2("appsflyer_id") val appsFlyerId: String
)
