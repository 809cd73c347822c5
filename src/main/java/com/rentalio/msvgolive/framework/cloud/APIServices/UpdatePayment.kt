/*
 * Retrofit POST that sends a PaymentVerificationRequest with the Authorization header and parses
 * the reply as a LoginResponse; the path has no leading slash, so it resolves under the base URL's
 * path.
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import app.model.LoginResponse
import app.requests.PaymentVerificationRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface UpdatePayment{
    @Headers("Content-Type: application/json")
    @POST("V3/checkout/updateOrderId")
    fun callUpdatePay(
            @Header("Authorization") auth_token: String,
            @Body paymentVerificationRequest: PaymentVerificationRequest): Call<LoginResponse>
}
