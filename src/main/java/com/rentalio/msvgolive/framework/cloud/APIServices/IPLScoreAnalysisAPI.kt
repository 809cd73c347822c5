/*
 * Retrofit GET that sends the user type, high score and score as request headers rather than query
 * parameters, and parses the reply into a TextPair.
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import app.model.TextPair
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Header

interface IPLScoreAnalysisAPI {
    @GET("msv/ipl-score-analysis")
    @Headers("Content-Type: application/json")
    fun getIPLScoreAnalysis(
            @Header("user-type") userType: String,
            @Header("highscore") highScore: String,
            @Header("score") score: String
    ): Call<TextPair>
}
