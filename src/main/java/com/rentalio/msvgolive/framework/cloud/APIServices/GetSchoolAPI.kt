/*
 * Searches schools via GET on /v1/content/getSchools by country code, city and school name, each
 * dropped when null; the non-null token is always sent.
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import app.model.SchoolResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

interface GetSchoolAPI {
    @GET("/v1/content/getSchools")
    @Headers("Content-Type: application/json")
    fun getSchool(
        @Query("country_code") country_code: String?, @Query("city") city: String?,
        @Query("school_name") school_name: String?,
        @Header("Authorization") authToken: String
    ): Call<SchoolResponse?>?
}
