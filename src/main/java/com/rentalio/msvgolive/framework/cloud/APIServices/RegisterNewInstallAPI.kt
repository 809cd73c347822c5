/*
 * Retrofit POST that reports an install with no Authorization header; the leading slash makes
 * Retrofit resolve the path against the host root and drop any base-URL path.
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import app.model.ApiStatus2
import app.model.DeviceRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface RegisterNewInstallAPI {
    @Headers("Content-Type: application/json")
    @POST("/v1/user/newInstalls")
    fun registerNewInstall(
            @Body deviceRequest: DeviceRequest
    ): Call<ApiStatus2>
}
