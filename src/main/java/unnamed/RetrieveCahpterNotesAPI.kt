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

import retrofit2.http.Body as a_2
import retrofit2.http.Field as c_2
import retrofit2.http.FormUrlEncoded as e_2
import retrofit2.http.GET as f_2
import retrofit2.http.Header as i_2
import retrofit2.http.POST as o_2
import retrofit2.http.Query as t_2

/**
 * Every call takes its token last under the name "Authorization" and returns a nullable Call,
 * except getSolvedQuestions, whose Call is non-null and whose path has no v1 prefix.
 * getQuestionList pages with start and limit; it and getSolvedQuestions yield Call<Any?>, so
 * callers parse the body themselves.
 */
interface RetrieveCahpterNotesAPI {


    /**
     * This posts to the saveChapterNote path, sending the image and its text, privacy, asset id,
     * and the board, grade, subject, book and curriculum ids and names. Every field is a non-null
     * String.
     */
    @e_2
    @o_2("v1/note/saveChapterNote")
    fun getChapterNotes(@c_2("image") image: String,
                        @c_2("image_text") image_text: String,
                        @c_2("chapter_id") chapter_id: String,
                        @c_2("privacy") privacy: String,
                        @c_2("board_name") board_name: String,
                        @c_2("asset_id") asset_id: String,
                        @c_2("board_id") board_id: String,
                        @c_2("grade_id") grade_id: String,
                        @c_2("grade_name") grade_name: String,
                        @c_2("subject_id") subject_id: String,
                        @c_2("subject_name") subject_name: String,
                        @c_2("book_id") book_id: String,
                        @c_2("book_name") book_name: String,
                        @c_2("curriculum_id") curriculum_id: String,
                        @c_2("curriculum_name") curriculum_name: String,
                        @i_2("Authorization") auth_token: String
    ): Call<PathResponse?>?

    @f_2("v1/note/getChapterNote")
    fun getChapterNotesList(
        @t_2("chapter_id") chapter_id: String,
        @i_2("Authorization") auth_token: String
    ): Call<ApiResponse?>?


    @f_2("v1/s2s/getUserQueries")
    fun getQuestionList(
        @t_2("subject") subject: String,
        @t_2("sort_by") sort_by: Int,
        @t_2("start") start: Int,
        @t_2("limit") limit: Int,
        @i_2("Authorization") auth_token: String
    ): Call<Any?>?


    @f_2("v1/s2s/getUserTodayQueries")
    fun getTodaysUSerData(
        @i_2("Authorization") auth_token: String
    ): Call<QueryListResponse?>?


    @o_2("gets2squetions")
    fun getSolvedQuestions(
        @a_2 json: String,
        @i_2("Authorization") authorization: String
    ): Call<Any?>


    /**
     * These note calls each take one request object rather than separate fields; all return
     * StatusResponse2 except setUpNote, which yields VoteResponse. deleteChapterNotes and
     * setUpNote share NoteIdRequest.
     */
    @o_2("v1/note/saveReport")
    fun reportChapterNotes(
        @a_2 request: ReportRequest,
        @i_2("Authorization") auth_token: String
    ): Call<StatusResponse2?>?

    @o_2("v1/note/updateChapterNote")
    fun editChapterNotes(
        @a_2 request: NoteRequest,
        @i_2("Authorization") auth_token: String
    ): Call<StatusResponse2?>?


    @o_2("v1/note/deleteNote")
    fun deleteChapterNotes(
        @a_2 request: NoteIdRequest,
        @i_2("Authorization") auth_token: String
    ): Call<StatusResponse2?>?

    @o_2("v1/note/saveUpvote")
    fun setUpNote(
        @a_2 request: NoteIdRequest,
        @i_2("Authorization") auth_token: String
    ): Call<VoteResponse?>?


    @o_2("v1/note/saveFavouriteNote")
    fun setFavouriteNote(
        @a_2 request: NoteStatus,
        @i_2("Authorization") auth_token: String
    ): Call<StatusResponse2?>?


    @e_2
    @o_2("v1/s2s/saveQuery")
    fun saveSnapQuestion(@c_2("query_image") query_image: String,
                         @c_2("grade_id") grade_id: String,
                         @c_2("grade_name") grade_name: String,
                         @c_2("subject_id") subject_id: String,
                         @c_2("subject_name") subject_name: String,
                         @c_2("quiz_id") quiz_id: String,
                         @i_2("Authorization") auth_token: String


    ): Call<QueryResponse?>?


}
