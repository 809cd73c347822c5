/*
 * Fetches app version config with a GET whose query fixes platform=android; no Authorization
 * header is sent.
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import app.model.AppVersion
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers

interface AppUpdatedAPI {
    @GET("app-config?platform=android")
    @Headers("Content-Type: application/json")
    fun getAppUpdateResponse(): Call<AppVersion?>?
}
