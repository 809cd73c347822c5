/*
 * Declares Retrofit endpoints for saving, listing, editing, deleting, reporting, upvoting and
 * favouriting chapter notes, and for saving and fetching user queries. Paths resolve against the
 * base URL of the Retrofit instance, and each method sends its token unchanged as the
 * Authorization header. Calling a method only builds a Call; nothing is sent until the caller
 * executes or enqueues it. Response bodies are converted into the declared model types by that
 * instance's converter, and methods returning Call<Any?> leave the shape of the body open.
 */
package unnamed

import app.requests.NoteIdRequest
import app.requests.NoteRequest
import app.requests.NoteStatus
import app.requests.ReportRequest

import app.model.ApiResponse
import app.model.PathResponse
import app.model.QueryListResponse
import app.model.QueryResponse
import app.model.StatusResponse2
import app.model.VoteResponse

import retrofit2.Call

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Return types are declared nullable, so Kotlin callers must handle a null Call before executing
 * it.
 */
interface RetrieveCahpterNotesAPI {


    /**
     * Posts a new chapter note as percent-encoded form fields carrying the image, its text,
     * privacy and the board, grade, subject, book and curriculum metadata. Despite its name, it
     * targets the save endpoint and returns a PathResponse.
     */
    @FormUrlEncoded
    @POST("v1/note/saveChapterNote")
    fun getChapterNotes(@Field("image") image: String,
                        @Field("image_text") image_text: String,
                        @Field("chapter_id") chapter_id: String,
                        @Field("privacy") privacy: String,
                        @Field("board_name") board_name: String,
                        @Field("asset_id") asset_id: String,
                        @Field("board_id") board_id: String,
                        @Field("grade_id") grade_id: String,
                        @Field("grade_name") grade_name: String,
                        @Field("subject_id") subject_id: String,
                        @Field("subject_name") subject_name: String,
                        @Field("book_id") book_id: String,
                        @Field("book_name") book_name: String,
                        @Field("curriculum_id") curriculum_id: String,
                        @Field("curriculum_name") curriculum_name: String,
                        @Header("Authorization") auth_token: String
    ): Call<PathResponse?>?

    @GET("v1/note/getChapterNote")
    fun getChapterNotesList(
        @Query("chapter_id") chapter_id: String,
        @Header("Authorization") auth_token: String
    ): Call<ApiResponse?>?


    @GET("v1/s2s/getUserQueries")
    fun getQuestionList(
        @Query("subject") subject: String,
        @Query("sort_by") sort_by: Int,
        @Query("start") start: Int,
        @Query("limit") limit: Int,
        @Header("Authorization") auth_token: String
    ): Call<Any?>?


    @GET("v1/s2s/getUserTodayQueries")
    fun getTodaysUSerData(
        @Header("Authorization") auth_token: String
    ): Call<QueryListResponse?>?


    @POST("gets2squetions")
    fun getSolvedQuestions(
        @Body json: String,
        @Header("Authorization") authorization: String
    ): Call<Any?>


    /**
     * This method and the ones below it send their request object as the body produced by the
     * configured converter. In contrast, the GET methods above pass query parameters, with start
     * and limit paging the user query list. getSolvedQuestions posts a raw String to a path
     * without the v1 prefix.
     */
    @POST("v1/note/saveReport")
    fun reportChapterNotes(
        @Body request: ReportRequest,
        @Header("Authorization") auth_token: String
    ): Call<StatusResponse2?>?

    @POST("v1/note/updateChapterNote")
    fun editChapterNotes(
        @Body request: NoteRequest,
        @Header("Authorization") auth_token: String
    ): Call<StatusResponse2?>?


    @POST("v1/note/deleteNote")
    fun deleteChapterNotes(
        @Body request: NoteIdRequest,
        @Header("Authorization") auth_token: String
    ): Call<StatusResponse2?>?

    @POST("v1/note/saveUpvote")
    fun setUpNote(
        @Body request: NoteIdRequest,
        @Header("Authorization") auth_token: String
    ): Call<VoteResponse?>?


    @POST("v1/note/saveFavouriteNote")
    fun setFavouriteNote(
        @Body request: NoteStatus,
        @Header("Authorization") auth_token: String
    ): Call<StatusResponse2?>?


    @FormUrlEncoded
    @POST("v1/s2s/saveQuery")
    fun saveSnapQuestion(@Field("query_image") query_image: String,
                         @Field("grade_id") grade_id: String,
                         @Field("grade_name") grade_name: String,
                         @Field("subject_id") subject_id: String,
                         @Field("subject_name") subject_name: String,
                         @Field("quiz_id") quiz_id: String,
                         @Header("Authorization") auth_token: String


    ): Call<QueryResponse?>?


}
