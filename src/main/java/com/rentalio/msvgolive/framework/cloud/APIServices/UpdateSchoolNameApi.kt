/*
 * Retrofit POST to the same updateProfile path as UpdateProfileApi, sending a SchoolRequest body
 * with the Authorization header and returning ApiStatus.
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import app.model.ApiStatus
import app.requests.SchoolRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface UpdateSchoolNameApi {
    @Headers("Content-Type: application/json")
    @POST("/v1/user/updateProfile")
    fun updateSchool(
            @Header("Authorization") auth_token: String,
            @Body schoolRequest: SchoolRequest
    ): Call<ApiStatus>
}
