/*
 * Posts a VideoRequest as JSON to entitlement with the caller's token and parses the reply as
 * AppConfig; a null token drops the Authorization header.
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import app.model.AppConfig
import app.model.VideoRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface EntitleMentAPI {
    @Headers("Content-Type: application/json")
    @POST("entitlement")
    fun getVideoURL(
        @Header("Authorization") token: String?, @Body request: VideoRequest?
    ): Call<AppConfig?>?
}
