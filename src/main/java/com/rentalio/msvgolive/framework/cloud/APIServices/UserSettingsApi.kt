/*
 * Retrofit POST that sends a SettingsRequest body with the Authorization header to an absolute
 * path resolved from the host root, and returns StatusResponse.
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import app.model.StatusResponse
import app.requests.SettingsRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface UserSettingsApi {
    @Headers("Content-Type: application/json")
    @POST("/v1/user/setUserSetting")
    fun updateUserSettings(
            @Header("Authorization") auth_token: String,
            @Body userSettings: SettingsRequest
    ): Call<StatusResponse>
}
