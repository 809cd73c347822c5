/*
 * Retrofit POST that sends only an Authorization header; its untyped Any reply is left to callers.
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.POST

interface RefreshRegisterTokenAPI {
    @POST("/v1/user/refreshToken")
    fun refreshRegisterToken(@Header("Authorization") auth_token: String): Call<Any>
}
