/*
 * Posts a CapturePaymentRequest as JSON to v1/payment/capturePayment and parses the reply as a
 * LoginResponse; authorization is non-null, so the header is always sent.
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import app.model.LoginResponse
import app.requests.CapturePaymentRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface CapturePayment {
    @Headers("Content-Type: application/json")
    @POST("v1/payment/capturePayment")
    fun callCapturePayment(
        @Header("Authorization") authorization: String,
        @Body capturePaymentRequest: CapturePaymentRequest?
    ): Call<LoginResponse?>?
}
