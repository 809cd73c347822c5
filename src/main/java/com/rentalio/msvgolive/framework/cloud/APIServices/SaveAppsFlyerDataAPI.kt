/*
 * Retrofit POST of a raw String body, encoded by whichever converter is registered; the Unit reply
 * carries no data.
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface SaveAppsFlyerDataAPI {
    @Headers("Content-Type: application/json")
    @POST("appsflyer_data")
    fun saveAppsFlyerConversionData(@Body appsFlyerData: String): Call<Unit>
}
