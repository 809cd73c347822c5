/*
 * Data class wrapping one order id, serialized under the order_id key.
 */
package app.requests

import com.google.gson.annotations.SerializedName

data class OrderIDRequestBody(
    @SerializedName("order_id") val orderID: String
)
