package app.requests

import com.google.gson.annotations.SerializedName as b_2

/**
 * Data class wrapping one required order ID String.
 */
data class OrderIDRequestBody(
    @b_2("order_id") val orderID: String
)
