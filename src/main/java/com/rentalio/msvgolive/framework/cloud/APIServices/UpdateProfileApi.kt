/*
 * Retrofit interface grouping four authenticated POSTs for profile, billing and order creation,
 * each sending a JSON body with the caller's Authorization header and parsing the reply as
 * ApiStatus. Two methods hit the same updateProfile path with different body types, so the fields
 * sent depend on which method is called.
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import app.model.ApiStatus
import app.requests.PlanIdRequest
import app.requests.UpdateProfileRequest
import app.requests.UserContactDetails
import app.requests.UserDetailsRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface UpdateProfileApi {
    @Headers("Content-Type: application/json")
    @POST("/v1/user/updateProfile")
    fun updateProfile(
            @Header("Authorization") auth_token: String,
            @Body updateProfileRequest: UpdateProfileRequest
    ): Call<ApiStatus>

    /**
     * The leading slash resolves this path against the host root, so any path in the base URL is
     * dropped.
     */
    @Headers("Content-Type: application/json")
    @POST("/v1/user/setBillingDetails")
    fun updateBillingDetails(
            @Header("Authorization") auth_token: String,
            @Body userContactDetails: UserContactDetails
    ): Call<ApiStatus>

    @Headers("Content-Type: application/json")
    @POST("/v1/payment/createOrder")
    fun createOrder(
            @Header("Authorization") auth_token: String,
            @Body planIdRequest: PlanIdRequest
    ): Call<ApiStatus>

    @Headers("Content-Type: application/json")
    @POST("/v1/user/updateProfile")
    fun updateProfileNewUser(
            @Header("Authorization") auth_token: String,
            @Body userDetailsRequest: UserDetailsRequest
    ): Call<ApiStatus>
}
