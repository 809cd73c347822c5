/*
 * Retrofit POST that sends an AssetInfo body with the caller's Authorization header; its Unit
 * reply means only the HTTP outcome reaches the caller.
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import app.model.AssetInfo
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface ShareAssetAPI {
    @Headers("Content-Type: application/json")
    @POST("user_assets_share")
    fun callShareAssetAPI(
            @Header("Authorization") auth_token: String,
            @Body assetInfo: AssetInfo): Call<Unit>
}
