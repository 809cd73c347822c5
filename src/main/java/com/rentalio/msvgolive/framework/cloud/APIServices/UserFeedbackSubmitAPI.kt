/*
 * Retrofit POST that sends a UserFeedbackBody with the Authorization header; the Unit return type
 * discards any response body and leaves only the success status.
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import app.requests.UserFeedbackBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface UserFeedbackSubmitAPI {
    @Headers("Content-Type: application/json")
    @POST("v1/user/userFeedback")
    fun submitUserFeedback(
        @Header("Authorization") auth_token: String,
        @Body userFeedbackBody: UserFeedbackBody
    ): Call<Unit>
}
