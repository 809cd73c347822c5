/*
 * Wraps the app's remote HTTP endpoints behind one synchronous method per call, so callers get
 * parsed response objects instead of handling service interfaces. Each method takes a client from
 * apiHolder, picks one of several clients (main, user, notes, quiz, liga, lrs, entitle, payment),
 * builds the service interface with create, runs the call with execute and returns body(). Most
 * methods add a "Bearer " token header taken from AppState.authToken or a parameter. sendLrsData
 * also checks and writes a local table through dbHolder so each asset is reported once. getBoard
 * and getCurrentCountry also read location headers from the raw response.
 */
package app.cloud

import android.content.Context
import app.config.CountryConfig
import app.data.AppData
import app.entity.RecentKeywordEntity
import app.model.AssetInfo
import app.model.BaseResponse
import app.model.BoardResponse
import app.model.Book
import app.model.CacheConfig
import app.model.ChapterPageResponse
import app.model.ChapterResponse
import app.model.ChapterTest
import app.model.CityResponse
import app.model.ContinueLearningResponse
import app.model.CountryResponse
import app.model.CourseInfo
import app.model.CurrentLocationInfo
import app.model.DeviceInfo
import app.model.ErrorResponse
import app.model.ErrorResponse2
import app.model.GameResponse
import app.model.GameSubmission
import app.model.GradeBoard
import app.model.HomeApiResponse
import app.model.ListResponse
import app.model.LoginResponse
import app.model.PathResponse
import app.model.QueryListResponse
import app.model.QueryResponse
import app.model.QuestionAttempt
import app.model.QuizData
import app.model.QuizResponse
import app.model.QuizSubmission
import app.model.RatingResponse
import app.model.RecentSearchResponse
import app.model.RegisterSchoolResponse
import app.model.SchoolResponse
import app.model.SearchResponse
import app.model.ServerResponse
import app.model.StatusResponse
import app.model.StatusResponse2
import app.model.TextPair
import app.model.UserResponseBody
import app.model.VideoSession
import app.model.VoteResponse
import app.model.ApiResponse
import app.model.ApiResult
import app.model.ApiStatus
import app.model.ApiStatus2
import app.model.AppConfig
import app.model.BookSelection
import app.model.ContentFilter
import app.model.PageQuery
import app.model.VideoRequest
import app.model.UserProfile
import app.model.UserUpdateRequest
import app.prefs.AppFlags
import app.prefs.AppHelper
import app.prefs.AppState
import app.network2.ApiClient
import app.requests.AssetActionRequest
import app.requests.AssetDetails
import app.requests.BookRequest
import app.requests.CapturePaymentRequest
import app.requests.CityRequest
import app.requests.ContentActionRequest
import app.requests.ContentSelection
import app.requests.CountryRequest
import app.requests.KeywordSearchRequest
import app.requests.NoteIdRequest
import app.requests.NoteRequest
import app.requests.NoteStatus
import app.requests.PaymentVerificationRequest
import app.requests.PlanIdRequest
import app.requests.PlatformActionRequest
import app.requests.ReportRequest
import app.requests.SchoolCreateRequest
import app.requests.SchoolInfo
import app.requests.SchoolRequest
import app.requests.SearchRequest
import app.requests.SettingsRequest
import app.requests.UpdateProfileRequest
import app.requests.UserContactDetails
import app.requests.UserDetailsBody
import app.requests.UserDetailsRequest
import app.requests.UserFeedbackBody
import com.rentalio.msvgolive.framework.cloud.APIServices.ACEPopupSaveAnalyticsAPI
import com.rentalio.msvgolive.framework.cloud.APIServices.BaseService
import com.rentalio.msvgolive.framework.cloud.APIServices.CapturePayment
import com.rentalio.msvgolive.framework.cloud.APIServices.ConceptVideoAPI
import com.rentalio.msvgolive.framework.cloud.APIServices.ContinueWatchAPI
import com.rentalio.msvgolive.framework.cloud.APIServices.EntitleMentAPI
import com.rentalio.msvgolive.framework.cloud.APIServices.GenerateOTPAPI
import com.rentalio.msvgolive.framework.cloud.APIServices.GetBoardAPI
import com.rentalio.msvgolive.framework.cloud.APIServices.GetChaptersAPI
import com.rentalio.msvgolive.framework.cloud.APIServices.GetCityAPI
import com.rentalio.msvgolive.framework.cloud.APIServices.GetConfigAPI
import com.rentalio.msvgolive.framework.cloud.APIServices.GetCountryAPI
import com.rentalio.msvgolive.framework.cloud.APIServices.GetCurrentCountryAPI
import com.rentalio.msvgolive.framework.cloud.APIServices.GetRecentKeywordDataAPI
import com.rentalio.msvgolive.framework.cloud.APIServices.GetSchoolAPI
import com.rentalio.msvgolive.framework.cloud.APIServices.GetSearchAPI
import com.rentalio.msvgolive.framework.cloud.APIServices.HomeReqAPI
import com.rentalio.msvgolive.framework.cloud.APIServices.IPLQuizQuestionsAPI
import com.rentalio.msvgolive.framework.cloud.APIServices.IPLScoreAnalysisAPI
import com.rentalio.msvgolive.framework.cloud.APIServices.LRSReqAPI
import com.rentalio.msvgolive.framework.cloud.APIServices.LigaGameInfoAPI
import com.rentalio.msvgolive.framework.cloud.APIServices.LigaUserSchoolAPI
import com.rentalio.msvgolive.framework.cloud.APIServices.MathQuizQuestionsAPI
import com.rentalio.msvgolive.framework.cloud.APIServices.QATextbookQuestionAPI
import com.rentalio.msvgolive.framework.cloud.APIServices.RapidReviseContentAPI
import com.rentalio.msvgolive.framework.cloud.APIServices.RegisterDeviceAPI
import com.rentalio.msvgolive.framework.cloud.APIServices.RegisterSchoolAPI
import com.rentalio.msvgolive.framework.cloud.APIServices.RegisterWithFacebookAPI
import com.rentalio.msvgolive.framework.cloud.APIServices.RegisterWithGoogleAPI
import com.rentalio.msvgolive.framework.cloud.APIServices.SaveAnalyticsAppOpenCloseAPI
import com.rentalio.msvgolive.framework.cloud.APIServices.SearchRecentKeywordAPI
import com.rentalio.msvgolive.framework.cloud.APIServices.ShareAssetAPI
import com.rentalio.msvgolive.framework.cloud.APIServices.SubmitIPLQuizAPI
import com.rentalio.msvgolive.framework.cloud.APIServices.SubmitInterSchoolMathQuizAPI
import com.rentalio.msvgolive.framework.cloud.APIServices.SubmitMathQuizAPI
import com.rentalio.msvgolive.framework.cloud.APIServices.TextbookQuizAPI
import com.rentalio.msvgolive.framework.cloud.APIServices.UpdatePayment
import com.rentalio.msvgolive.framework.cloud.APIServices.UpdateProfileApi
import com.rentalio.msvgolive.framework.cloud.APIServices.UpdateSchoolNameApi
import com.rentalio.msvgolive.framework.cloud.APIServices.UserDetailsAPI
import com.rentalio.msvgolive.framework.cloud.APIServices.UserFeedbackSubmitAPI
import com.rentalio.msvgolive.framework.cloud.APIServices.UserSettingsApi
import com.rentalio.msvgolive.framework.cloud.APIServices.VerifyOTPAPI
import com.rentalio.msvgolive.framework.database.AppDatabase
import reedsolomon.MultiTypeWrapper
import retrofit2.Call
import retrofit2.Response
import unnamed.RetrieveCahpterNotesAPI

/**
 * Stateless apart from the two holders built from the given Context. Every call that runs execute
 * blocks the calling thread until the HTTP exchange ends, so these methods belong on a background
 * thread. A failed connection surfaces as an exception from execute, which most methods do not
 * catch.
 */
class CloudRepository(context: Context) {

    /**
     * Holds the ApiClient instances. Most methods reach it through ?.let, so if it is set to null
     * they return null or do nothing instead of calling the network. submitIplQuiz uses !! and
     * throws instead.
     */
    var apiHolder: AppData? = AppData(context,2)
    /**
     * Only sendLrsData uses this. It casts the secondary member to AppDatabase to read and write
     * the table that records assets already reported.
     */
    var dbHolder: MultiTypeWrapper? = MultiTypeWrapper(context,2)
    /**
     * Returns the liga client's user-school details for the game and user. The result is null when
     * apiHolder or the client is null, or when body() is null. In Retrofit-style calls body() is
     * null for a non-2xx status.
     */
    fun getLigaUserSchool(gameId: Long, userId: Long): ApiResult? {
        var response: ApiResult? = null
        apiHolder?.let {
            response = (it.ligaClient as ApiClient?)?.create(LigaUserSchoolAPI::class.java)?.getUserSchoolDetails(gameId, userId)?.execute()?.body()
        }
        return response
    }

    /**
     * Same null-propagating pattern as getLigaUserSchool, on the game-info endpoint of the liga
     * client.
     */
    fun getLigaGameInfo(gameId: Long, userId: Long): GameResponse? {
        var response: GameResponse? = null
        apiHolder?.let {
            response = (it.ligaClient as ApiClient?)?.create(LigaGameInfoAPI::class.java)?.getGameInfo(gameId, userId)?.execute()?.body()
        }
        return response
    }

    /**
     * Posts the answered IPL questions and discards the reply. The call is made only to send data,
     * and its status is never checked. apiHolder must be non-null here, because !! throws a
     * NullPointerException otherwise.
     */
    fun submitIplQuiz(uniqueId: String, userId: Long, currentTime: Int, userInitials: String, response: QuizData) {
        apiHolder!!.let { appData ->
            val uniqueKey = (uniqueId.trim() + userId + currentTime).trim()
            // If either helper returns null the value falls back to an empty string, so the
            // request is still sent, with an empty hashedKey.
            val encodedMsg = AppHelper.base64Encode(uniqueKey)?.trim() ?: ""
            val hashedKey = AppHelper.md5(encodedMsg)?:""
            // Only the last four digits of the mobile number are sent
            val phone = if(AppState.userInfo?.mobile.isNullOrEmpty()) ""

                    else if (AppState.userInfo?.mobile!!.length > 9) "xxxxxx" +AppState.userInfo?.mobile?.substring(
                        AppState.userInfo?.mobile!!.length - 4)
                    else ""

            // Only the question list from the QuizData goes into the body. currentIndex travels
            // separately as a request parameter.
            val reqBody = UserResponseBody()
            reqBody.userResponse = response.questions

            val responseCall = (appData.quizClient as ApiClient?)?.create(SubmitIPLQuizAPI::class.java)?.submitIPLQuestions(
                uniqueId, userId, currentTime, response.currentIndex, userInitials, hashedKey, phone, reqBody)

            // execute still blocks until the server replies, even though the Response is ignored.
            // A network failure here throws to the caller.
            responseCall?.execute()
        }
    }


    /**
     * Fetches one math question for the given game, user, question type and level from the quiz
     * client. The result is null on any missing holder, missing client or empty body.
     */
    fun getMathQuestion(gameId: String, gameUniqueId: String, userId: Long, questionType: String, level: String): QuestionAttempt? {
        var response: QuestionAttempt? = null

        apiHolder?.let {
            val responseCall = (it.quizClient as ApiClient?)?.create(MathQuizQuestionsAPI::class.java)?.getMathQuestion(
                gameId,
                gameUniqueId,
                userId,
                questionType,
                level)

            response = responseCall?.execute()?.body()
        }

        return response
    }

    /**
     * Submits a math quiz attempt with the same key hashing and phone masking as submitIplQuiz.
     * Unlike that method, it returns the parsed RatingResponse, or null.
     */
    fun submitMathQuiz(
        gameId: String,
        uniqueId: String,
        userId: Long,
        currentTime: Int,
        userInitials: String,
        reqBody: QuizSubmission
    ): RatingResponse? {
        var response: RatingResponse? = null
        // The key here also starts with the trimmed gameId. For example, gameId "g1", uniqueId "u"
        // with userId 5 and currentTime 9 give "g1u59" before encoding and hashing.
        apiHolder?.let { appData ->
            val uniqueKey = (gameId.trim() + uniqueId.trim() + userId + currentTime).trim()
            val encodedMsg = AppHelper.base64Encode(uniqueKey)?.trim() ?: ""
            val hashedKey = AppHelper.md5(encodedMsg)?:""
            // Only the last four digits of the mobile number are sent
            val phone = if(AppState.userInfo?.mobile.isNullOrEmpty()) ""

            else if (AppState.userInfo?.mobile!!.length > 9) "xxxxxx" +AppState.userInfo?.mobile?.substring(
                AppState.userInfo?.mobile!!.length - 4)
            else ""

            // Parameter order matters: the masked phone goes after hashedKey and before the body,
            // matching the submitMathQuestions signature.
            val responseCall = (appData.quizClient as ApiClient?)
                ?.create(SubmitMathQuizAPI::class.java)
                ?.submitMathQuestions(
                    gameId,
                    uniqueId,
                    userId,
                    currentTime,
                    userInitials,
                    hashedKey,
                    phone,
                    reqBody
                )

            response = responseCall?.execute()?.body()
        }
        return response
    }



    /**
     * Sends an inter-school result built into a single GameSubmission object instead of separate
     * query parameters. The reply is discarded and no status is returned.
     */
    fun submitInterSchoolMathQuiz(
        gameId: String,
        uniqueId: String,
        userId: Long,
        totalScore: Int,
        userInitials: String,
        mathQuestionlist: ArrayList<QuestionAttempt>,
        appVersion: String
    ) {
        // A null apiHolder skips the whole submission silently, including building the body.
        apiHolder?.let {
            // Only the last four digits of the mobile number are sent
            val phone = if(AppState.userInfo?.mobile.isNullOrEmpty()) ""

            else if (AppState.userInfo?.mobile!!.length > 9) "xxxxxx" +AppState.userInfo?.mobile?.substring(
                AppState.userInfo?.mobile!!.length - 4)
            else ""

          // Every field is set explicitly. The school name and masked phone come from
          // AppState.userInfo at call time, not from the arguments.
          val gameSubmission=GameSubmission()
            gameSubmission.appVersion = appVersion
            gameSubmission.gameId = gameId
            gameSubmission.gameUniqueId = uniqueId
            gameSubmission.mobile = phone
            // If there is no user info or no school name, an empty string is sent instead of null.
            gameSubmission.schoolName =  AppState.userInfo?.schoolName?:""
            gameSubmission.totalScore = totalScore
            gameSubmission.userInitials = userInitials
            gameSubmission.userId = userId
            gameSubmission.userResponse = mathQuestionlist
            // This posts through the liga client, while the per-game math submission above goes
            // through the quiz client.
            val responseCall = (it.ligaClient as ApiClient?)?.create(SubmitInterSchoolMathQuizAPI::class.java)?.submitInterschoolMathQuestions(gameSubmission)

            responseCall?.execute()
        }

    }
    /**
     * The token argument is sent raw with "Bearer " prefixed here, so callers must pass the bare
     * token.
     */
    fun getProfilePlans(authToken: String): ListResponse? {
        var response: ListResponse? = null
        apiHolder?.let {
            val responseCall = (it.userClient as ApiClient?)?.create(BaseService::class.java)?.getProfilePlans("Bearer $authToken")
            response = responseCall?.execute()?.body()
        }
        return response
    }

    /**
     * Maps each PageQuery field to a separate request argument in a fixed order: grade, board,
     * subject, chapter, book, curriculum, page. The token comes from AppState.authToken rather
     * than a parameter.
     */
    fun getQATextbookQuestion(pageQuery: PageQuery): ChapterPageResponse? {
        var response: ChapterPageResponse? = null

        apiHolder?.let {
            val responseCall = (it.mainClient as ApiClient?)?.create(
                QATextbookQuestionAPI::class.java)?.getQATextBookQuestion(
                pageQuery.gradeId,
                pageQuery.boardId,
                pageQuery.subjectId,
                pageQuery.chapterId,
                pageQuery.bookId,
                pageQuery.curriculumId,
                pageQuery.page,
                "Bearer " + AppState.authToken
            )
            response = responseCall?.execute()?.body()
        }

        return response

    }


    /**
     * Like getQATextbookQuestion, but it also passes topic, level and type from the ContentFilter.
     * It has no page argument.
     */
    fun getTextbookQuiz(body: ContentFilter): ChapterResponse? {
        var response: ChapterResponse? = null

        apiHolder?.let {
            val responseCall = (it.mainClient as ApiClient?)?.create(
                TextbookQuizAPI::class.java)?.getQATextBookQuiz(
                body.gradeId,
                body.boardId,
                body.subjectId,
                body.chapterId,
                body.bookId,
                body.curriculumId,
                body.topicId,
                body.level,
                body.type,
                "Bearer " + AppState.authToken)
            response = responseCall?.execute()?.body()
        }

        return response
    }


    /**
     * Sends the same identifying fields as getTextbookQuiz, up to and including topicId, with no
     * level, type or page, and returns the parsed QuizResponse.
     */
    fun getRapidReviseContent(contentSelection: ContentSelection): QuizResponse? {
        var response: QuizResponse? = null

        apiHolder?.let {
            val responseCall = (it.mainClient as ApiClient?)?.create(
                RapidReviseContentAPI::class.java)?.getRapidReviseContent(
                contentSelection.gradeId,
                contentSelection.boardId,
                contentSelection.subjectId,
                contentSelection.chapterId,
                contentSelection.bookId,
                contentSelection.curriculumId,
                contentSelection.topicId,
                "Bearer " + AppState.authToken
            )

            response = responseCall?.execute()?.body()
        }

        return response
    }

    /**
     * The token is forwarded exactly as given, with no "Bearer " prefix added. The caller must
     * pass whatever form the endpoint expects.
     */
    fun searchRecentKeyword(token: String, request: KeywordSearchRequest): ErrorResponse2? {
        var response: ErrorResponse2? = null
        apiHolder?.let {
            val responseCall = (it.mainClient as ApiClient?)?.
            create(SearchRecentKeywordAPI::class.java)?.
            getRecentKeyword(token,request)

            response = responseCall?.execute()?.body()
        }
        return response
    }

    /**
     * Same raw-token convention as searchRecentKeyword. This returns the stored recent keywords
     * rather than saving one.
     */
    fun getRecentKeywordData(token: String): RecentSearchResponse? {
        var response: RecentSearchResponse? = null
        apiHolder?.let {
            val responseCall = (it.mainClient as ApiClient?)?.
            create(GetRecentKeywordDataAPI::class.java)?.
            getRecentKeywordData(token)

            response = responseCall?.execute()?.body()
        }
        return response
    }

    /**
     * Posts a report through the notes client. Like the other notes calls, the token comes from
     * AppState.authToken.
     */
    fun reportChapterNotes(request: ReportRequest): StatusResponse2?{
        var response: StatusResponse2? = null
        apiHolder?.let {
            val responseCall = (it.notesClient as ApiClient?)?.
            create(RetrieveCahpterNotesAPI::class.java)?.
            reportChapterNotes(request,"Bearer " + AppState.authToken)

            response = responseCall?.execute()?.body()
        }
        return response
    }

    /**
     * Only the country code, city and school name from SchoolInfo are sent. The header is built
     * from AppState.authToken.
     */
    fun getSchool(token: String, schoolInfo: SchoolInfo): SchoolResponse? {
        var response: SchoolResponse? = null
        apiHolder?.let {
            val responseCall = (it.mainClient as ApiClient?)?.
            create(GetSchoolAPI::class.java)?.
            getSchool(schoolInfo.country_code, schoolInfo.city, schoolInfo.school_name, "Bearer " + AppState.authToken)

            response = responseCall?.execute()?.body()
        }
        return response
    }

    /**
     * Sends the note status object as the body through the notes client.
     */
    fun setFavouriteNote(noteStatus: NoteStatus): StatusResponse2? {
        var response: StatusResponse2? = null
        apiHolder?.let {
            val responseCall = (it.notesClient as ApiClient?)?.
            create(RetrieveCahpterNotesAPI::class.java)?.
            setFavouriteNote(noteStatus,"Bearer " + AppState.authToken)

            response = responseCall?.execute()?.body()
        }
        return response
    }

    /**
     * Posts a NoteIdRequest to the up-vote endpoint and returns the VoteResponse.
     * deleteChapterNotes sends the same request type to a different endpoint.
     */
    fun setUpNote(request: NoteIdRequest): VoteResponse? {
        var response: VoteResponse? = null
        apiHolder?.let {
            val responseCall = (it.notesClient as ApiClient?)?.
            create(RetrieveCahpterNotesAPI::class.java)?.
            setUpNote(request,"Bearer " + AppState.authToken)

            response = responseCall?.execute()?.body()
        }
        return response
    }

    /**
     * Takes no arguments. The request is identified only by the token from AppState.
     */
    fun getTodaysUserData(): QueryListResponse? {
        var response: QueryListResponse? = null
        apiHolder?.let {
            val responseCall = (it.notesClient as ApiClient?)?.
            create(RetrieveCahpterNotesAPI::class.java)?.
            getTodaysUSerData("Bearer " + AppState.authToken)

            response = responseCall?.execute()?.body()
        }
        return response
    }

    /**
     * type chooses between two endpoints on the same interface. Both send the given refresh token
     * as a Bearer header. The unsafe cast to ApiClient throws if userClient is null.
     */
    fun getUserDetails(refreshToken:String,type:Boolean): LoginResponse? {
        var response: LoginResponse? = null
        apiHolder?.let {
            // true calls the payment variant with a CacheConfig whose cache is set to 0. false
            // calls the plain variant with a UserDetailsBody built from the fixed argument 262.
            val responseCall = if(type){
                (it.userClient as ApiClient).
                create(UserDetailsAPI::class.java)?.getUserDetailsForPayment("Bearer $refreshToken",
                    CacheConfig().apply { cache = 0 })

            }else{
                (it.userClient as ApiClient).
                create(UserDetailsAPI::class.java)?.getUserDetails("Bearer $refreshToken",
                    UserDetailsBody(262))
            }

            response = responseCall?.execute()?.body()
        }
        return response
    }

    /**
     * Uses the entitle client, the only method that does. It returns the AppConfig body holding
     * whatever the video endpoint reports.
     */
    fun getVideoUrl(authToken: String, request: VideoRequest): AppConfig? {
        var response: AppConfig? = null
        apiHolder?.let {
            val responseCall = (it.entitleClient as ApiClient?)?.
            create(EntitleMentAPI::class.java)?.getVideoURL("Bearer $authToken",request)

            response = responseCall?.execute()?.body()
        }
        return response
    }

    /**
     * Sends no token, so it can be called before the user has one.
     */
    fun registerSchool(request: SchoolCreateRequest): RegisterSchoolResponse? {
        var response: RegisterSchoolResponse? = null
        apiHolder?.let {
            val responseCall = (it.mainClient as ApiClient?)?.
            create(RegisterSchoolAPI::class.java)?.registerSchool(request)

            response = responseCall?.execute()?.body()
        }
        return response
    }

    /**
     * Token comes from the argument with "Bearer " added, not from AppState.
     */
    fun registerDevice(deviceInfo: DeviceInfo, authToken: String): ApiStatus2? {
        var response: ApiStatus2? = null
        apiHolder?.let {
            val responseCall = (it.mainClient as ApiClient?)?.
            create(RegisterDeviceAPI::class.java)?.registerUserDevice("Bearer $authToken",deviceInfo)

            response = responseCall?.execute()?.body()
        }
        return response
    }

    /**
     * Sends no token. The reply is the LoginResponse for the Facebook-based account.
     */
    fun registerWithFacebook(user: UserProfile): LoginResponse? {
        var response: LoginResponse? = null
        apiHolder?.let {
            val responseCall = (it.mainClient as ApiClient?)?.
            create(RegisterWithFacebookAPI::class.java)?.registerUserWithFacebookAPI(user)

            response = responseCall?.execute()?.body()
        }
        return response
    }

    /**
     * Same as registerWithFacebook but takes a UserUpdateRequest and calls the Google endpoint.
     */
    fun registerWithGoogle(user: UserUpdateRequest): LoginResponse? {
        var response: LoginResponse? = null
        apiHolder?.let {
            val responseCall = (it.mainClient as ApiClient?)?.
            create(RegisterWithGoogleAPI::class.java)?.registerUserWithGoogleAPI(user)

            response = responseCall?.execute()?.body()
        }
        return response
    }

    /**
     * Sends the image with grade and subject ids and names taken from a Book. The string template
     * turns grade_name into a String before it is sent.
     */
    fun saveSnapQuestion(book: Book,image: String,quizId: String): QueryResponse? {
        var response: QueryResponse? = null
        apiHolder?.let {
            val responseCall = (it.notesClient as ApiClient?)?.
            create(RetrieveCahpterNotesAPI::class.java)?.
            saveSnapQuestion(image,book.grade_id
                ,"${book.grade_name}",book.subject_id
            ,book.subject_name,quizId,"Bearer " + AppState.authToken)

            response = responseCall?.execute()?.body()
        }
        return response
    }

    /**
     * Overload of saveSnapQuestion for a CourseInfo. It maps gradeId, gradeName, subjectId and
     * subjectName into the same argument positions.
     */
    fun saveSnapQuestion(courseInfo: CourseInfo,image: String,quizId: String): QueryResponse? {
        var response: QueryResponse? = null
        apiHolder?.let {
            val responseCall = (it.notesClient as ApiClient?)?.
            create(RetrieveCahpterNotesAPI::class.java)?.
            saveSnapQuestion(image, courseInfo.gradeId
                ,"${courseInfo.gradeName}", courseInfo.subjectId
                ,courseInfo.subjectName, quizId,"Bearer " + AppState.authToken)

            response = responseCall?.execute()?.body()
        }
        return response
    }

    /**
     * Returns a ServerResponse in all cases except a null apiHolder on an unseen asset. A locally
     * recorded asset yields a built response with code 200 and no network call. The first lookup
     * uses dbHolder!!, so a null dbHolder throws before anything is sent.
     */
    fun sendLrsData(token: String, request: AssetActionRequest): ServerResponse? {
        var response: ServerResponse? = null
        // Assets already stored locally are not sent again
        val keywordExists: RecentKeywordEntity? = (dbHolder!!.secondary as AppDatabase).
        getDao().getRecentKeyword(request.asset_id)

        // Only assets without a stored row are sent. The row is written only after the server
        // answers with code 200, so a failed send is attempted again on the next call.
        if (keywordExists == null) {
            apiHolder?.let {
                val responseCall = (it.lrsClient as ApiClient?)?.
                create(LRSReqAPI::class.java)?.
                sendLRSData(token,request)

                response = responseCall?.execute()?.body()
            }
            // This try covers only the handling after the first send. An exception thrown by the
            // first execute is not caught here and reaches the caller.
            try {
                // Code 200 means success: the asset_id is stored so later calls short-circuit. Any
                // other code except 0 leaves the table unchanged and returns the server reply.
                if (response != null && response!!.code == 200) {
                    dbHolder?.let {
                        (it.secondary as AppDatabase).getDao().insert(RecentKeywordEntity(
                            request.asset_id)
                        )
                    }
                } else if (response != null && response!!.code == 0) {
                    // Error messages containing "129" are retried
                    if (response!!.errorMessage != null && response!!.errorMessage.contains("129")
                    ) {
                        // The retry is attempted once only, with the same token and request.
                        val retried = (apiHolder?.lrsClient as ApiClient?)?.
                        create(LRSReqAPI::class.java)?.
                        sendLRSData(token,request)?.execute()?.body()
                        // A null retry result keeps the first response, so the caller still sees
                        // code 0 and its error message.
                        response = retried ?: response
                        // For example, first code 0 with a message containing "129", then retry
                        // code 200: the asset is stored and the retry response is returned.
                        if (retried != null && retried.code == 200) {
                            dbHolder?.let {
                                (it.secondary as AppDatabase).getDao().insert(RecentKeywordEntity(
                                    request.asset_id)
                                )
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Built locally, so the caller cannot tell it from a real successful send.
            response = ServerResponse().apply { code = 200 }
        }
        return response
    }

    /**
     * Sends the feedback and ignores the reply. Only a thrown exception shows that it failed.
     */
    fun submitUserFeedback(authToken: String, feedback: UserFeedbackBody) {
        apiHolder?.let {
            (it.mainClient as ApiClient?)?.create(UserFeedbackSubmitAPI::class.java)?.submitUserFeedback("Bearer $authToken", feedback)?.execute()
        }
    }

    /**
     * Uses the UpdateProfileApi interface, with "Bearer " added to the given token.
     */
    fun updateBillingDetails(token: String, UpdateBillingDetails: UserContactDetails): ApiStatus? {
        var response: ApiStatus? = null
        apiHolder?.let {
            val responseCall = (it.mainClient as ApiClient?)?.
            create(UpdateProfileApi::class.java)?.
            updateBillingDetails("Bearer $token",UpdateBillingDetails)

            response = responseCall?.execute()?.body()
        }
        return response
    }

    /**
     * Returns the unexecuted Call, so the caller decides whether to run it with execute or
     * enqueue. A Retrofit-style Call can run only once.
     */
    fun capturePayment(authToken: String, request: CapturePaymentRequest): Call<LoginResponse?>? {
        var response: Call<LoginResponse?>? = null
        apiHolder?.let {
            response = (it.mainClient as ApiClient?)?.create(CapturePayment::class.java)?.callCapturePayment("Bearer $authToken", request)
        }
        return response
    }

    /**
     * The token is passed as given, with no "Bearer " prefix, unlike updateBillingDetails on the
     * same interface.
     */
    fun updateProfile(token:String,request: UpdateProfileRequest): ApiStatus? {
        var response: ApiStatus? = null
        apiHolder?.let {
            val responseCall = (it.mainClient as ApiClient?)?.
            create(UpdateProfileApi::class.java)?.
            updateProfile(token,request)

            response = responseCall?.execute()?.body()
        }
        return response
    }

    /**
     * Posts the watch session through the user client and discards the reply.
     */
    fun continueWatch(authToken: String, session: VideoSession) {
        apiHolder?.let { appData ->
            (appData.userClient as ApiClient?)?.create(ContinueWatchAPI::class.java)?.callContinueWatch("Bearer $authToken", session)?.execute()
        }
    }

    /**
     * Same interface and raw-token convention as updateProfile, but with a UserDetailsRequest
     * body.
     */
    fun updateProfileNewUser(token:String,request: UserDetailsRequest): ApiStatus? {
        var response: ApiStatus? = null
        apiHolder?.let {
            val responseCall = (it.mainClient as ApiClient?)?.
            create(UpdateProfileApi::class.java)?.
            updateProfileNewUser(token,request)

            response = responseCall?.execute()?.body()
        }
        return response
    }

    /**
     * Returns the unexecuted Call, built with no token argument. The unsafe cast throws if
     * userClient is null, while a null apiHolder yields null.
     */
    fun getLoadMoreSearch(request: SearchRequest): Call<SearchResponse?>? {
        return apiHolder?.let {
            (it.userClient as ApiClient).create(GetSearchAPI::class.java)?.
            getLoadMoreSearch(request.board_id,request.grade_id,request.searchText,request.page,
                request.assetType)
        }
    }

    /**
     * Token passed raw, without the "Bearer " prefix, to UpdateSchoolNameApi.
     */
    fun updateSchool(token:String,request: SchoolRequest): ApiStatus? {
        var response: ApiStatus? = null
        apiHolder?.let {
            val responseCall = (it.mainClient as ApiClient?)?.
            create(UpdateSchoolNameApi::class.java)?.
            updateSchool(token,request)

            response = responseCall?.execute()?.body()
        }
        return response
    }

    /**
     * Sends the analytics record through the interface's callContinueWatch method with the
     * AppState token and ignores the reply.
     */
    fun saveAceAnalytics(request: ContentActionRequest) {
        apiHolder?.let { appData ->
            (appData.mainClient as ApiClient?)?.create(ACEPopupSaveAnalyticsAPI::class.java)?.callContinueWatch("Bearer " + AppState.authToken, request)?.execute()
        }
    }

    /**
     * Token forwarded without a prefix. Returns the StatusResponse body, or null.
     */
    fun updateUserSettings(token:String,request: SettingsRequest): StatusResponse? {
        var response: StatusResponse? = null
        apiHolder?.let {
            val responseCall = (it.mainClient as ApiClient?)?.
            create(UserSettingsApi::class.java)?.
            updateUserSettings(token,request)

            response = responseCall?.execute()?.body()
        }
        return response
    }

    /**
     * Analytics for an app open or close event. It is sent synchronously, and the reply is
     * dropped.
     */
    fun saveAppOpenClose(request: PlatformActionRequest) {
        apiHolder?.let { appData ->
            (appData.mainClient as ApiClient?)?.create(
                SaveAnalyticsAppOpenCloseAPI::class.java
            )?.callSaveAppEvent("Bearer " + AppState.authToken, request)?.execute()
        }
    }

    /**
     * Sends the mobile number and the code with no token and returns the LoginResponse body.
     */
    fun verifyOtp(mobileNumber: String, otp: String): LoginResponse? {
        var response: LoginResponse? = null
        apiHolder?.let {
            val responseCall = (it.mainClient as ApiClient?)?.
            create(VerifyOTPAPI::class.java)?.
            verifyOTP(mobileNumber,otp)

            response = responseCall?.execute()?.body()
        }
        return response
    }

    /**
     * Posts the shared asset through the user client with the AppState token and discards the
     * reply.
     */
    fun shareAsset(assetInfo: AssetInfo) {
        apiHolder?.let { appData ->
            (appData.userClient as ApiClient?)?.create(
                ShareAssetAPI::class.java
            )?.callShareAssetAPI("Bearer " + AppState.authToken, assetInfo)?.execute()
        }
    }

    /**
     * Returns an unexecuted Call. Both the unsafe cast and !! throw if the payment client or the
     * created call is null, while a null apiHolder returns null.
     */
    fun updatePayment(authToken: String, request: PaymentVerificationRequest): Call<LoginResponse>? {
        var response: Call<LoginResponse>? = null
        apiHolder?.let {
            response = (it.paymentClient as ApiClient).create(UpdatePayment::class.java)?.callUpdatePay("Bearer $authToken", request)!!
        }
        return response
    }

    /**
     * Always requests an order with PlanIdRequest(5). The caller cannot choose another plan
     * through this method.
     */
    fun createOrder(token: String): ApiStatus? {
        var response: ApiStatus? = null
        apiHolder?.let {
            val responseCall = (it.mainClient as ApiClient?)?.
            create(UpdateProfileApi::class.java)?.
            createOrder("Bearer $token",PlanIdRequest(5))

            response = responseCall?.execute()?.body()
        }
        return response
    }

    /**
     * type true calls reGenerateOTPAPI with the extra argument 1, and false calls generateOTPAPI.
     * Both send no token.
     */
    fun generateOtp(mobileNumber: String, countryCode: String, type: Boolean): ErrorResponse? {
        var response: ErrorResponse? = null
        apiHolder?.let {
            response = if(type){
                (it.mainClient as ApiClient?)?.create(GenerateOTPAPI::class.java)?.reGenerateOTPAPI(mobileNumber,countryCode,1)?.execute()?.body()
            }else{
                (it.mainClient as ApiClient?)?.create(GenerateOTPAPI::class.java)?.generateOTPAPI(mobileNumber,countryCode)?.execute()?.body()
            }
        }
        return response
    }


    /**
     * Returns the board body as usual. On a 200 status it also copies four location headers into
     * AppFlags as a side effect.
     */
    fun getBoard(token: String, request: CountryRequest): BoardResponse? {
        var response: BoardResponse? = null
        var response2: Response<BoardResponse?>? = null
        apiHolder?.let {
            val responseCall = (it.mainClient as ApiClient?)?.
            create(GetBoardAPI::class.java)?.
            getBoard(request.country_code,"Bearer " + AppState.authToken)

            // Keeps the full Response rather than only the body, so the headers can be read.
            response2 = responseCall?.execute()

            // The raw HTTP status is checked, so AppFlags keeps its previous values on any other
            // status.
            if(response2?.raw()?.code == 200){
                AppFlags.countryName = response2?.raw()?.headers?.get("cloudfront-viewer-country-name").toString()
                AppFlags.regionName = response2?.raw()?.headers?.get("cloudfront-viewer-country-region-name").toString()
                AppFlags.region = response2?.raw()?.headers?.get("cloudfront-viewer-country-region").toString()
                AppFlags.city = response2?.raw()?.headers?.get("cloudfront-viewer-city").toString()
            }
            // The body is returned even when the status is not 200. It is then null in
            // Retrofit-style calls.
            response = response2?.body()
        }
        return response
    }

    /**
     * Forwards every AssetDetails field as a separate argument in fixed order, with the AppState
     * token last. A null image is sent as an empty string.
     */
    fun getChapterNotes(details: AssetDetails): PathResponse? {
        var response: PathResponse? = null
        apiHolder?.let {
            val responseCall = (it.notesClient as ApiClient?)?.
            create(RetrieveCahpterNotesAPI::class.java)?.
            getChapterNotes(
                details.image ?: "",
                details.imageText,
                details.chapterId,
                details.privacy,
                details.boardName,
                details.assetId,
                details.boardId,
                details.gradeId,
                details.gradeName,
                details.subjectId,
                details.subjectName,
                details.bookId,
                details.bookName,
                details.curriculumId,
                details.curriculumName,
                "Bearer " + AppState.authToken
            )

            response = responseCall?.execute()?.body()
        }
        return response
    }

    /**
     * Lists the notes for one chapter id through the notes client.
     */
    fun getChapterNotesList(chapterid: String): ApiResponse? {
        var response: ApiResponse? = null
        apiHolder?.let {
            val responseCall = (it.notesClient as ApiClient?)?.
            create(RetrieveCahpterNotesAPI::class.java)?.
            getChapterNotesList(chapterid,"Bearer " + AppState.authToken)

            response = responseCall?.execute()?.body()
        }
        return response
    }

    /**
     * Besides the BookRequest ids it sends tagSeven from AppState.userInfo, or an empty string
     * when there is no user.
     */
    fun getChapters(request: BookRequest): BaseResponse? {
        var response: BaseResponse? = null
        apiHolder?.let {
            val responseCall = (it.mainClient as ApiClient?)?.
            create(GetChaptersAPI::class.java)?.
            getChapters(
                request.grade_id, request.board_id, request.subject_id,
                request.book_id, request.curriculum_id,
                AppState.userInfo?.tagSeven ?: "",
                ("Bearer " + AppState.authToken)
            )

            response = responseCall?.execute()?.body()
        }

        return response
    }

    /**
     * Sends the country code and city name, with the header built from AppState.authToken.
     */
    fun getCity(token: String, request: CityRequest): CityResponse? {
        var response: CityResponse? = null
        apiHolder?.let {
            val responseCall = (it.mainClient as ApiClient?)?.
            create(GetCityAPI::class.java)?.
            getCity(request.country_code,request.city_name,"Bearer " + AppState.authToken)

            response = responseCall?.execute()?.body()
        }
        return response
    }

    /**
     * Mirrors getChapters but adds chapterId from the BookSelection, and it also sends tagSeven.
     */
    fun getConceptVideo(request: BookSelection): ChapterTest? {
        var response: ChapterTest? = null
        apiHolder?.let {
            val responseCall = (it.mainClient as ApiClient?)?.
            create(ConceptVideoAPI::class.java)?.
            getConceptVideo(request.gradeId, request.boardId, request.subjectId, request.chapterId,
                request.bookId, request.curriculumId, AppState.userInfo?.tagSeven ?: "",
                "Bearer " + AppState.authToken)

            response = responseCall?.execute()?.body()
        }
        return response
    }

    /**
     * Returns the unexecuted config Call for the country code. No token is sent.
     */
    fun getConfig(countryCode: String): Call<CountryConfig?>? {
        var response: Call<CountryConfig?>? = null
        apiHolder?.let {
            response = (it.mainClient as ApiClient?)?.create(GetConfigAPI::class.java)?.getConfig2(countryCode)
        }
        return response
    }

    /**
     * Executes inline. The unsafe cast throws if userClient is null.
     */
    fun getContinueLearning2(authToken: String): ContinueLearningResponse? {
        var response: ContinueLearningResponse? = null
        apiHolder?.let {
            response = (it.userClient as ApiClient).create(BaseService::class.java)?.getContinueLearning("Bearer $authToken")?.execute()?.body()
        }
        return response
    }

    /**
     * The request carries only the Bearer header built from AppState.authToken.
     */
    fun getCountry(token: String): CountryResponse? {
        var response: CountryResponse? = null
        apiHolder?.let {
           val responseCall = (it.mainClient as ApiClient?)?.
            create(GetCountryAPI::class.java)?.
            getCountry("Bearer " + AppState.authToken)

            response = responseCall?.execute()?.body()
        }
        return response
    }

    /**
     * Calls the country-list endpoint with no token, so it can run before login.
     */
    fun getCountryList(): CountryResponse? {
        var response: CountryResponse? = null
        apiHolder?.let {
            val responseCall = (it.mainClient as ApiClient?)?.
            create(GetCountryAPI::class.java)?.
            getCountryList()

            response = responseCall?.execute()?.body()
        }
        return response
    }

    /**
     * Builds location info purely from response headers, never from the body. It returns null only
     * when apiHolder is null.
     */
    fun getCurrentCountry(): CurrentLocationInfo? {
        var response: Response<Any?>? = null
        var res: CurrentLocationInfo? = null
        apiHolder?.let {
            val responseCall = (it.mainClient as ApiClient?)?.
            create(GetCurrentCountryAPI::class.java)?.
            getCurrentCountry()

            response = responseCall?.execute()

            // On status 200, the four headers for country, region code, region name and city fill
            // the fields in that order.
            if(response?.raw()?.code == 200){
                res = CurrentLocationInfo(
                    response?.raw()?.headers?.get("cloudfront-viewer-country").toString()
                    ,response?.raw()?.headers?.get("cloudfront-viewer-country-region").toString()
                    ,response?.raw()?.headers?.get("cloudfront-viewer-country-region-name").toString()
                    ,response?.raw()?.headers?.get("cloudfront-viewer-city").toString()
                )
            }else{
                // Any other status yields a fallback object with empty strings instead of null.
                res = CurrentLocationInfo("","","")
            }
        }
        return res
    }

    /**
     * Sends the note id to the delete endpoint of the notes client.
     */
    fun deleteChapterNotes(request: NoteIdRequest): StatusResponse2? {
        var response: StatusResponse2? = null
        apiHolder?.let {
            val responseCall = (it.notesClient as ApiClient?)?.
            create(RetrieveCahpterNotesAPI::class.java)?.
            deleteChapterNotes(request,"Bearer " + AppState.authToken)

            response = responseCall?.execute()?.body()
        }
        return response
    }

    /**
     * Sends the full NoteRequest to the edit endpoint.
     */
    fun editChapterNotes(request: NoteRequest): StatusResponse2? {
        var response: StatusResponse2? = null
        apiHolder?.let {
            val responseCall = (it.notesClient as ApiClient?)?.
            create(RetrieveCahpterNotesAPI::class.java)?.
            editChapterNotes(request,"Bearer " + AppState.authToken)

            response = responseCall?.execute()?.body()
        }
        return response
    }

    /**
     * Sends grade, board and tagSeven with no token. An empty string is used when there is no user
     * info.
     */
    fun getHomePageDetails(gradeBoard: GradeBoard): HomeApiResponse? {
        var response: HomeApiResponse? = null
        apiHolder?.let {
            val responseCall = (it.mainClient as ApiClient?)?.
            create(HomeReqAPI::class.java)?.
            getHomePageDetails(
                gradeBoard.gradeId,
                gradeBoard.boardId,
                AppState.userInfo?.tagSeven ?: ""
            )
            response = responseCall?.execute()?.body()
        }
        return response
    }

    /**
     * Fetches the IPL quiz through the quiz client. Its QuizData result is what submitIplQuiz
     * later takes as input.
     */
    fun getIplQuizQuestions(uniqueId: String, userId: Int): QuizData? {
        var response: QuizData? = null
        apiHolder?.let {
            val responseCall = (it.quizClient as ApiClient?)?.create(IPLQuizQuestionsAPI::class.java)?.getGameInfo(uniqueId, userId)
            response = responseCall?.execute()?.body()
        }
        return response
    }

    /**
     * Sends the user type, high score and score as strings and returns the TextPair body, or null.
     */
    fun getIplScoreAnalysis(userType: String, highScore: String, score: String): TextPair? {
        var response: TextPair? = null
        apiHolder?.let {
            val responseCall = (it.quizClient as ApiClient?)?.create(IPLScoreAnalysisAPI::class.java)?.getIPLScoreAnalysis(userType, highScore, score)
            response = responseCall?.execute()?.body()
        }
        return response
    }
}
