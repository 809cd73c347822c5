/*
 * Fetches recent search keywords via GET on /v1/user/getRecentKeyword, parsed as
 * RecentSearchResponse; a null authorization omits the header.
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import app.model.RecentSearchResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers

interface GetRecentKeywordDataAPI {
    @GET("/v1/user/getRecentKeyword")
    @Headers("Content-Type: application/json")
    fun getRecentKeywordData(@Header("Authorization") authorization: String?): Call<RecentSearchResponse?>?
}
