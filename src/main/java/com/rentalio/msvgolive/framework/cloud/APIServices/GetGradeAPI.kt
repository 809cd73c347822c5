/*
 * Posts a BoardSelectionRequest as JSON to /v1/content/getGrades with an optional token; the
 * result is untyped, so callers must read the fields themselves.
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import app.requests.BoardSelectionRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface GetGradeAPI {
    @POST("/v1/content/getGrades")
    @Headers("Content-Type: application/json")
    fun getGrade(
        @Header("Authorization") token: String?,
        @Body boardSelectionRequest: BoardSelectionRequest?
    ): Call<Any?>?
}
