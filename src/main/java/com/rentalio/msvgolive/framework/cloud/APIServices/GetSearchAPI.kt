/*
 * Runs content search on the relative search path, appended to the base URL's path, with no
 * Authorization header. getSearch sends board, grade and text. getLoadMoreSearch adds a page
 * number, which is always sent, and an asset_type that is dropped when null.
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import app.model.SearchResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface GetSearchAPI {
    @GET("search")
    @Headers("Content-Type: application/json")
    fun getSearch(
        @Query("board_id") board_id: String?,
        @Query("grade_id") grade_id: String?,
        @Query("search_text") search_text: String?
    ): Call<SearchResponse?>?

    @GET("search")
    @Headers("Content-Type: application/json")
    fun getLoadMoreSearch(
        @Query("board_id") board_id: String?,
        @Query("grade_id") grade_id: String?,
        @Query("search_text") search_text: String?,
        @Query("page") page: Int,
        @Query("asset_type") asset_type: String?
    ): Call<SearchResponse?>?
}
