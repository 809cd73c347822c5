package app.requests

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * The three razorpay fields, orderId and appsflyerId may be null, while status and userToken are
 * always required.
 */
class PaymentVerificationRequest(@JsonKey("razorpay_signature") private val razorpaySignature: String?,
                                 @JsonKey("razorpay_payment_id") private val razorpayPaymentId: String?,
                                 @JsonKey("razorpay_order_id") private val razorpayOrderId: String?,
                                 @JsonKey("order_id") private val orderId: String?,
                                 @JsonKey("status") private val status: String,
                                 @JsonKey("user_token") private val userToken: String,
                                 @JsonKey("appsflyer_id") private val appsflyerId: String?)
