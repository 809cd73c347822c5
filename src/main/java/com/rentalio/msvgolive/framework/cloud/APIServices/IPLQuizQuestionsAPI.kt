/*
 * Retrofit endpoint whose two path segments carry the id and question count, so "abc" and 5 build
 * msv/abc/ipl-question/5, with both values URL-encoded.
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import app.model.QuizData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface IPLQuizQuestionsAPI {

    @GET("msv/{uniqueID}/ipl-question/{noOfQuestions}")
    @Headers("Content-Type: application/json")
    fun getGameInfo(@Path("uniqueID") uniqueID:String,
                    @Path("noOfQuestions") noOfQuestions:Int): Call<QuizData>
}
