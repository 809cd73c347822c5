/*
 * Looks up a payment order's status by posting an OrderIDRequestBody as JSON to
 * /v1/payment/orderStatus with the caller's token, and parses the reply as DataResponse.
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import app.model.DataResponse
import app.requests.OrderIDRequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface GetOrderIDAPI {
    @POST("/v1/payment/orderStatus")
    @Headers("Content-Type: application/json")
    fun getOrderDetailsByOrderID(
        @Header("Authorization") token: String?,
        @Body orderIDRequestBody: OrderIDRequestBody?
    ): Call<DataResponse?>?
}
