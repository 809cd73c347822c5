/*
 * Fetches quick chapter tests for a grade and board via GET on a relative path, so the path is
 * appended to the base URL's path; the caller must read the untyped result.
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

interface HomeChapterTestAPI {
    @Headers("Content-Type: application/json")
    @GET("v1/quiz-test/quickChapterTests")
        fun getHomeChapterTestList(
        @Query("grade_id") grade_id: String?,
        @Query("board_id") board_id: String?,
        @Header("Authorization") authToken: String?): Call<Any?>?
}
