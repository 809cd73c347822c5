/*
 * Retrofit POST that sends a KeywordSearchRequest as the JSON body with the token in
 * Authorization, parses the reply into ErrorResponse2, and uses a path resolved from the host
 * root.
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import app.model.ErrorResponse2
import app.requests.KeywordSearchRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface SearchRecentKeywordAPI {
    @Headers("Content-Type: application/json")
    @POST("/v1/user/setRecentKeyword")
    fun getRecentKeyword(
        @Header("Authorization")
        auth_token: String,

        @Body keywordSearchRequest: KeywordSearchRequest

    ): Call<ErrorResponse2>
}
