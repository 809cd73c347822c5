/*
 * Retrofit GET for one question attempt, addressed entirely by path segments.
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import app.model.QuestionAttempt
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface MathQuizQuestionsAPI {
    /**
     * Arguments fill the segments in order, so "g1", "u9", 42, "mcq" and "2" give
     * msv/liga/g1/u9/42/mcq/2; each value is percent-encoded, so a "/" inside a value does not
     * split the path.
     */
    @GET("msv/liga/{gameId}/{gameUniqueId}/{userId}/{questionType}/{level}")
    @Headers("Content-Type: application/json")
    fun getMathQuestion(
            @Path("gameId") gameId: String,
            @Path("gameUniqueId") gameUniqueId: String,
            @Path("userId") userId: Long,
            @Path("questionType") questionType: String,
            @Path("level") level: String
    ): Call<QuestionAttempt>
}
