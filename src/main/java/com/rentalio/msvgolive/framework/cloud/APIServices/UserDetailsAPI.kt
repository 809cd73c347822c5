/*
 * Retrofit interface with two POSTs to the same user-details path that differ only in body type.
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import app.model.CacheConfig
import app.model.LoginResponse
import app.requests.UserDetailsBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface UserDetailsAPI {
    @Headers("Content-Type: application/json")
    @POST("user-details")
    fun getUserDetails(
            @Header("Authorization") auth_token: String,
            @Body userDetailsBody: UserDetailsBody
    ): Call<LoginResponse>


    /**
     * Sends a CacheConfig instead of a UserDetailsBody, so the JSON the server receives depends on
     * which method the caller picks; both methods return LoginResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("user-details")
    fun getUserDetailsForPayment(
            @Header("Authorization") auth_token: String,
            @Body userDetailsBody: CacheConfig
    ): Call<LoginResponse>
}
