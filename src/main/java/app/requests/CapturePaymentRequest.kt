/*
 * Data class for capturing a payment, sending the gateway signature, payment id and order id under
 * razorpay_ keys together with the app's nullable order id, a status and appsFlyerId.
 */
package app.requests

import com.google.gson.annotations.SerializedName

data class CapturePaymentRequest(
    @SerializedName("razorpay_signature") val signature: String,
    @SerializedName("razorpay_payment_id") val paymentId: String,
    @SerializedName("razorpay_order_id") val rzOrderId: String,
    @SerializedName("order_id") val orderId: String?,
    @SerializedName("status") val status: String,
    @SerializedName("appsflyer_id") val appsFlyerId: String
)
