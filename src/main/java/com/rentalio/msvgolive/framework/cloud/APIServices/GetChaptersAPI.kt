/*
 * Lists chapters via GET on /v1/content/getChapters for a grade, board, subject, book, curriculum
 * and display language, parsed as BaseResponse. Every parameter is non-null, so each query value
 * and the Authorization header are always sent.
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import app.model.BaseResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

interface GetChaptersAPI {
    @GET("/v1/content/getChapters")
    @Headers("Content-Type: application/json")
    fun getChapters(
        @Query("grade_id") grade_id: String,
        @Query("board_id") board_id: String,
        @Query("subject_id") subject_id: String,
        @Query("book_id") book_id: String,
        @Query("curriculum_id") curriculum_id: String,
        @Query("display_lang") display_lang: String,
        @Header("Authorization") authToken: String
    ): Call<BaseResponse?>?
}
