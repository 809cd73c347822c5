/*
 * Retrofit POST that creates a school from a SchoolCreateRequest body without any auth header; the
 * absolute path ignores any path in the base URL.
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import app.model.RegisterSchoolResponse
import app.requests.SchoolCreateRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface RegisterSchoolAPI {
    @Headers("Content-Type: application/json")
    @POST("/v1/user/registerSchool")
    fun registerSchool(
            @Body schoolCreateRequest: SchoolCreateRequest
    ): Call<RegisterSchoolResponse>
}
