/*
 * Retrofit POST that submits quiz answers, spreading the data across the path, the headers and the
 * body.
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import app.model.UserResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface SubmitIPLQuizAPI {
    /**
     * Ids and totals fill the path, so "q1", 42, 80 and 120 give msv/q1/42/80/120/ipl-score; the
     * initials, hash and mobile travel as headers, and the UserResponseBody is sent as JSON.
     */
    @Headers("Content-Type: application/json")
    @POST("msv/{uniqueId}/{userId}/{totalScore}/{totalTimeSpent}/ipl-score")
    fun submitIPLQuestions(
            @Path("uniqueId") uniqueId: String,
            @Path("userId") userId: Long,
            @Path("totalScore") score: Int,
            @Path("totalTimeSpent") total_time: Int,
            @Header("user-initials") userInitials: String,
            @Header("hash") hash: String,
            @Header("mobile") mobile: String,
            @Body requestBody: UserResponseBody
    ): Call<Unit>
}
