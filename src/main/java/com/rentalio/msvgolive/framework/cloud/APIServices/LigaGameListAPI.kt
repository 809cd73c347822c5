/*
 * Retrofit GET with no parameters that fetches the game list and deserializes it into a
 * java.util.ArrayList of GameInfo.
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import app.model.GameInfo
import java.util.ArrayList
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers

interface LigaGameListAPI {
    @GET("game-list")
    @Headers("Content-Type: application/json")
    fun getLigaGames(): Call<ArrayList<GameInfo>>
}
