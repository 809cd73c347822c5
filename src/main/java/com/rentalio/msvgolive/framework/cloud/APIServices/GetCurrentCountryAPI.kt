/*
 * Unauthenticated GET on /v1/content/getCountry that returns untyped JSON.
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import retrofit2.Call
import retrofit2.http.GET

interface GetCurrentCountryAPI {
    @GET("/v1/content/getCountry")
    fun getCurrentCountry(): Call<Any?>?
}
