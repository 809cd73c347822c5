/*
 * Retrofit GET for learn-page content by grade and board, with an Authorization header; the reply
 * is typed Any, so callers must inspect its shape themselves.
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

interface LearnReqAPI {
    @GET("v1/content/learn")
    @Headers("Content-Type: application/json")
    fun getLearnPageDetails(
        @Query("grade_id") gradeId: String,
        @Query("board_id") boardId: String,
       @Header("Authorization")auth_token:String
    ): Call<Any>
}
