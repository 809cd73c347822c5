/*
 * Retrofit POST that records an app event from a PlatformActionRequest body; the reply is typed
 * Unit, so any response body is discarded and callers learn only whether the call succeeded or
 * failed.
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import app.requests.PlatformActionRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface SaveAnalyticsAppOpenCloseAPI {
    @Headers("Content-Type: application/json")
    @POST("v1/user/saveAnalytics")
    fun callSaveAppEvent(
            @Header("Authorization") auth_token: String,
            @Body platformActionRequest: PlatformActionRequest): Call<Unit>
}
