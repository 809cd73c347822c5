/*
 * Lists boards via GET on /v1/content/getBoards; country_code is non-null and always sent, while a
 * null authToken omits the Authorization header.
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import app.model.BoardResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

interface GetBoardAPI {
    @GET("/v1/content/getBoards")
    @Headers("Content-Type: application/json")
    fun getBoard(
        @Query("country_code") country_code: String,
        @Header("Authorization") authToken: String?
    ): Call<BoardResponse?>?
}
