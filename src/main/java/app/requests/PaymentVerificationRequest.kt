/*
 * Packages the Razorpay signature, payment ID and order ID with the app's own order ID, status,
 * user token and AppsFlyer ID as a Gson request body. Gson reads these private fields by
 * reflection, and only status and userToken are non-null.
 */
package app.requests

import com.google.gson.annotations.SerializedName

class PaymentVerificationRequest(@SerializedName("razorpay_signature") private val razorpaySignature: String?,
                                 @SerializedName("razorpay_payment_id") private val razorpayPaymentId: String?,
                                 @SerializedName("razorpay_order_id") private val razorpayOrderId: String?,
                                 @SerializedName("order_id") private val orderId: String?,
                                 @SerializedName("status") private val status: String,
                                 @SerializedName("user_token") private val userToken: String,
                                 @SerializedName("appsflyer_id") private val appsflyerId: String?)
