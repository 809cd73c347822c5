/*
 * Retrofit call that posts a ContentActionRequest as JSON to v1/user/saveAnalytics with the
 * caller's token; the Unit result type means the response body is discarded.
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import app.requests.ContentActionRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface ACEPopupSaveAnalyticsAPI {
    @Headers("Content-Type: application/json")
    @POST("v1/user/saveAnalytics")
    fun callContinueWatch(
        @Header("Authorization") token: String?,
        @Body request: ContentActionRequest
    ): Call<Unit?>?
}
