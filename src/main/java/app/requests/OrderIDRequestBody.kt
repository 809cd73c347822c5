package app.requests

import ff.b_2

/**
 * Data class wrapping one required order ID String.
 */
data class OrderIDRequestBody(
    @b_2("order_id") val orderID: String
)
