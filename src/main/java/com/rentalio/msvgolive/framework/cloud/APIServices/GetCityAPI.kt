/*
 * Searches cities via GET on /v1/content/getCities by country code and city name; a null value is
 * left out of the query, while the token is required.
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import app.model.CityResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

interface GetCityAPI {
    @GET("/v1/content/getCities")
    @Headers("Content-Type: application/json")
    fun getCity(
        @Query("country_code") country_code: String?,
        @Query("city_name") city_name: String?,
        @Header("Authorization") authToken: String
    ): Call<CityResponse?>?
}
