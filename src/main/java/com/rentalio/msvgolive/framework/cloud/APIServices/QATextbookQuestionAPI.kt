/*
 * Retrofit GET for one page of textbook solutions, selected by six string ids and an Int page.
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import app.model.ChapterPageResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

interface QATextbookQuestionAPI {
    /**
     * All parameters are non-null, so every query key is always sent; the page Int becomes text,
     * so 2 gives page=2.
     */
    @GET("v1/content/getSolution")
    @Headers("Content-Type: application/json")
    fun getQATextBookQuestion(
        @Query("grade_id") gradeId: String,
        @Query("board_id") boardId: String,
        @Query("subject_id") subjectId: String,
        @Query("chapter_id") chapterId: String,
        @Query("book_id") bookId: String,
        @Query("curriculum_id") curriculumId: String,
        @Query("page") pageNumber: Int,
        @Header("Authorization") auth_token: String
    ): Call<ChapterPageResponse>
}
