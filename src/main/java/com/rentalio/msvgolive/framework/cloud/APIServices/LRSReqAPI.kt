/*
 * Retrofit POST that serializes an AssetActionRequest as the JSON body through the configured
 * converter, sends the caller's Authorization value exactly as passed, and returns a
 * ServerResponse.
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import app.model.ServerResponse
import app.requests.AssetActionRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.Header
import retrofit2.http.POST

interface LRSReqAPI {
    @Headers("Content-Type: application/json")
    @POST("lrs-insertion")
    fun sendLRSData(
            @Header("Authorization") auth_token: String,
            @Body assetActionRequest: AssetActionRequest
    ): Call<ServerResponse>
}
