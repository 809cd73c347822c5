/*
 * Requests an OTP for a mobile number via GET on the root-level /v1/user/sendotp path, which
 * ignores any path in the base URL. reGenerateOTPAPI adds a retry value, always sent because it is
 * a non-null Int.
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import app.model.ErrorResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface GenerateOTPAPI {
    @GET("/v1/user/sendotp?")
    fun generateOTPAPI(
        @Query("mobileNo") mobileNo: String?,
        @Query("countryCode") countryCode: String
    ): Call<ErrorResponse?>?

    @GET("/v1/user/sendotp?")
    fun reGenerateOTPAPI(
        @Query("mobileNo") mobileNo: String?,
        @Query("countryCode") countryCode: String?,
        @Query("retry") retry: Int
    ): Call<ErrorResponse?>?
}
