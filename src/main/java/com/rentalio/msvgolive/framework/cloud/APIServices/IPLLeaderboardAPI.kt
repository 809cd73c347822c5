/*
 * Retrofit endpoint for the leaderboard list; the requested size travels as an Int header and is
 * sent as decimal text, so 10 becomes "size: 10".
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import app.model.GameScore2
import java.util.ArrayList
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Header

interface IPLLeaderboardAPI {
    @GET("msv/ipl-leaderboard")
    @Headers("Content-Type: application/json")
    fun getIPLLeaderboardList(
            @Header("size") number: Int
    ): Call<ArrayList<GameScore2>>
}
