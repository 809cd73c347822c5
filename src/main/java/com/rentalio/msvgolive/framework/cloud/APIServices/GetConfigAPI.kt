/*
 * Reads country configuration from /v1/content/getConfig: getConfig returns untyped JSON,
 * getConfig2 parses the same request as CountryConfig. getDummyConfig fetches the root-level
 * /getConfig without any headers.
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import app.config.CountryConfig
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface GetConfigAPI {
    @GET("/v1/content/getConfig")
    @Headers("Content-Type: application/json")
    fun getConfig(@Query("country_code") country_code: String?): Call<Any?>?


    @GET("/v1/content/getConfig")
    @Headers("Content-Type: application/json")
      fun getConfig2(@Query("country_code") country_code: String?): Call<CountryConfig?>?


    @GET("/getConfig")
    fun getDummyConfig():Call<Any?>?
}
