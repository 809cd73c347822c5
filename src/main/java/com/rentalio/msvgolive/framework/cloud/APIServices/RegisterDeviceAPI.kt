/*
 * Retrofit POST that registers a device: the DeviceInfo is serialized as the JSON body, the token
 * goes in Authorization, and the reply is parsed as ApiStatus2.
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import app.model.ApiStatus2
import app.model.DeviceInfo
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface RegisterDeviceAPI {
    @Headers("Content-Type: application/json")
    @POST("v1/user/registerDevice")
    fun registerUserDevice(
            @Header("Authorization") auth_token: String,
            @Body deviceInfo: DeviceInfo
    ): Call<ApiStatus2>
}
