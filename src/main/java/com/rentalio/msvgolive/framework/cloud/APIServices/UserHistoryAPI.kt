/*
 * Retrofit POST with only an Authorization header and no body; the reply is typed Any for callers
 * to interpret.
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface UserHistoryAPI {
    @Headers("Content-Type: application/json")
    @POST("lrs-user-history")
    fun getUserHistoryDetails(
        @Header("Authorization") auth_token: String
    ): Call<Any>

}
