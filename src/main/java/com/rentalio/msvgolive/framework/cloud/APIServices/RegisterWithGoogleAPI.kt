/*
 * Retrofit POST that sends a UserUpdateRequest as the body without authentication and returns the
 * same LoginResponse type as the Facebook registration call.
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import app.model.LoginResponse
import app.model.UserUpdateRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface RegisterWithGoogleAPI {
    @Headers("Content-Type: application/json")
    @POST("v1/user/registerGoogle")
    fun registerUserWithGoogleAPI(@Body user_profile_google: UserUpdateRequest): Call<LoginResponse>
}
