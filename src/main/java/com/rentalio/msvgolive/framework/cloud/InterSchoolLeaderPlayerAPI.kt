/*
 * Posts with no body to the relative getleaderboarddata-v2 path and parses the reply as
 * LeaderboardResponse; a null token omits the Authorization header.
 */
package com.rentalio.msvgolive.framework.cloud

import app.model2.LeaderboardResponse
import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface InterSchoolLeaderPlayerAPI {
    @Headers("Content-Type: application/json")
    @POST("getleaderboarddata-v2")
    fun getLeaedrboardPlayerList(@Header("Authorization") token: String?): Call<LeaderboardResponse?>?
}
