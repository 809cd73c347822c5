/*
 * Retrofit GET for rapid-revise quiz content, selected by seven string id query parameters plus an
 * Authorization header, and parsed into QuizResponse.
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import app.model.QuizResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

interface RapidReviseContentAPI {
    /**
     * Retrofit keys each value by its annotation name, so renaming a Kotlin parameter changes
     * nothing on the wire, but changing an annotation string does.
     */
    @GET("v1/content/rapidRevise")
    @Headers("Content-Type: application/json")
    fun getRapidReviseContent(
            @Query("grade_id") gradeId: String,
            @Query("board_id") boardId: String,
            @Query("subject_id") subjectId: String,
            @Query("chapter_id") chapterId: String,
            @Query("book_id") bookId: String,
            @Query("curriculum_id") curriculumId: String,
            @Query("topic_id") topicId: String,
            @Header("Authorization") auth_token: String
    ): Call<QuizResponse>
}
