/*
 * Posts a VideoSession as JSON to continue-watching with the user's token; the reply body is
 * discarded as Unit, so callers see only the HTTP status.
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import app.model.VideoSession
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface ContinueWatchAPI {
    @Headers("Content-Type: application/json")
    @POST("continue-watching")
    fun callContinueWatch(
        @Header("Authorization") token: String?,
        @Body request: VideoSession?
    ): Call<Unit?>?
}
