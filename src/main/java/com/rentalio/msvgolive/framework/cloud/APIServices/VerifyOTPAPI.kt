/*
 * Retrofit GET that sends mobileNo and otp as URL-encoded query parameters and returns a
 * LoginResponse.
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import app.model.LoginResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface VerifyOTPAPI{
    @GET("v1/user/verifyotp?")
    fun verifyOTP(
            @Query(value = "mobileNo")
            mobileNo: String,
            @Query(value = "otp")
            otp: String): Call<LoginResponse>
}
