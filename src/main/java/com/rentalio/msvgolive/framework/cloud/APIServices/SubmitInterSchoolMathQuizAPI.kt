/*
 * Retrofit POST that sends a whole GameSubmission as the JSON body, with no path values or headers
 * beyond Content-Type, and returns a RatingResponse.
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import app.model.GameSubmission
import app.model.RatingResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface SubmitInterSchoolMathQuizAPI {
    @Headers("Content-Type: application/json")
    @POST("save-score-live")
    fun submitInterschoolMathQuestions(
            @Body requestBody: GameSubmission
    ): Call<RatingResponse>
}
