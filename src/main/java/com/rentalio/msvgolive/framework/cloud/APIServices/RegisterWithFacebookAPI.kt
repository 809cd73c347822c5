/*
 * Retrofit POST that sends a UserProfile as the JSON body with no Authorization header and parses
 * the reply as a LoginResponse.
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import app.model.LoginResponse
import app.model.UserProfile
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface RegisterWithFacebookAPI {
    @Headers("Content-Type: application/json")
    @POST("v1/user/registerfacebook")
    fun registerUserWithFacebookAPI(@Body userProfile: UserProfile): Call<LoginResponse>
}
