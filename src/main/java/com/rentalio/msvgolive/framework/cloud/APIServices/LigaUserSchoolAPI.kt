/*
 * Retrofit GET for user school details; both ids are Long query values written in decimal, and the
 * reply is parsed into ApiResult.
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import app.model.ApiResult
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface LigaUserSchoolAPI {
    @GET("msv-liga-user-details")
    @Headers("Content-Type: application/json")
    fun getUserSchoolDetails(@Query("user_id") user_id: Long,
                             @Query("old_user_id") old_user: Long): Call<ApiResult>
}
