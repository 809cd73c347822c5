/*
 * Retrofit POST with no body and only the Authorization header, whose reply is parsed into a
 * RankResponse.
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import app.model.RankResponse
import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface UserRankAPI {
    @Headers("Content-Type: application/json")
    @POST("v1/user/getUserRank")
    fun getUserRank(
            @Header("Authorization") auth_token: String
    ): Call<RankResponse>
}
