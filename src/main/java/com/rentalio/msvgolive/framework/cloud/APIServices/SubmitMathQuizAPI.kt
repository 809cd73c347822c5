/*
 * Retrofit POST that submits a score and returns a RatingResponse.
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import app.model.QuizSubmission
import app.model.RatingResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface SubmitMathQuizAPI{
    /**
     * Path segments come from the ids and the score, so "g1", "u9", 42 and 75 give
     * msv/liga/g1/u9/42/score/75; the three headers and the QuizSubmission body are added
     * separately from the path.
     */
    @Headers("Content-Type: application/json")
    @POST("msv/liga/{gameId}/{gameUniqueId}/{userId}/score/{totalScore}")
    fun submitMathQuestions(
            @Path("gameId") gameId: String,
            @Path("gameUniqueId") gameUniqueId: String,
            @Path("userId") userId: Long,
            @Path("totalScore") score: Int,
            @Header("user-initials") userInitials: String,
            @Header("hash") hash: String,
            @Header("mobile") mobile: String,
            @Body requestBody: QuizSubmission
    ): Call<RatingResponse>
}
