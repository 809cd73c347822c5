/*
 * Retrofit GET for watch history that sends the token and display language as headers; the untyped
 * Any result leaves parsing to callers.
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers

interface LearnWatchReqAPI {
    @GET("watch-history")
    @Headers("Content-Type: application/json")
    fun getLearnPageDetails(

        @Header("Authorization")auth_token:String,
        @Header("display_lang") display_lang: String
    ): Call<Any>
}
