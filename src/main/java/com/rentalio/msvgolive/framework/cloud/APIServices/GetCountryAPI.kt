/*
 * Two GETs for countries, both parsed as CountryResponse: getCountry requires an Authorization
 * token, getCountryList sends none.
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import app.model.CountryResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface GetCountryAPI {
    @GET("/v1/content/getCountries")
    fun getCountry(@Header("Authorization") authToken: String): Call<CountryResponse?>?

    @GET("/v1/content/getCountryList")
    fun getCountryList(): Call<CountryResponse?>?
}
