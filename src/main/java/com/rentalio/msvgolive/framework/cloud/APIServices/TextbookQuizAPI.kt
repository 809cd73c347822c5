/*
 * Retrofit GET for a chapter quiz, selected by seven string ids, an Int level and a type string,
 * and parsed into ChapterResponse.
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import app.model.ChapterResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

interface TextbookQuizAPI {
    /**
     * The Int level becomes decimal text, so 3 gives level=3; the Authorization value is sent
     * exactly as passed.
     */
    @GET("v1/content/getQuiz")
    @Headers("Content-Type: application/json")
    fun getQATextBookQuiz(
            @Query("grade_id") gradeId: String,
            @Query("board_id") boardId: String,
            @Query("subject_id") subjectId: String,
            @Query("chapter_id") chapterId: String,
            @Query("book_id") bookId: String,
            @Query("curriculum_id") curriculumId: String,
            @Query("topic_id") topicId: String,
            @Query("level") level: Int,
            @Query("type") type: String,
            @Header("Authorization") auth_token: String
    ): Call<ChapterResponse>
}
