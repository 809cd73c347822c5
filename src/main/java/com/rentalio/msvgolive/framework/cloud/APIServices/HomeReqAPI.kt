/*
 * Retrofit endpoint that fetches homepage content for a grade, board and display language; the
 * returned Call sends nothing until it is executed or enqueued.
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import app.model.HomeApiResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface HomeReqAPI {
    @GET("v1/content/homepage")
    @Headers("Content-Type: application/json")
    fun getHomePageDetails(
        @Query("grade_id") gradeId: String,
        @Query("board_id") boardId: String,
        @Query("display_lang") display_lang: String
    ): Call<HomeApiResponse>
}
