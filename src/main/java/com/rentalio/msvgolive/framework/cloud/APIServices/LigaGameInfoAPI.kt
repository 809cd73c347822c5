/*
 * Retrofit GET that adds both Long user ids as query parameters written in decimal, so 7 becomes
 * user_id=7, and returns a GameResponse.
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import app.model.GameResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface LigaGameInfoAPI {
    @GET("game-info?")
    @Headers("Content-Type: application/json")
    fun getGameInfo(@Query("user_id") user_id: Long,
                    @Query("old_user_id") old_user: Long): Call<GameResponse>
}
