package app.analytics

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.core.net.toUri
import androidx.lifecycle.v_2
import app.model.ChapterTopic
import app.prefs.AppFlags
import app.prefs.AppHelper
import app.prefs.AppState
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.iosParameters
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.dynamiclinks.ktx.socialMetaTagParameters
import com.google.firebase.ktx.Firebase
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.activities.SignInActivity
import java.util.Objects
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

object DeepLinkRouter : KoinComponent {
    val instance: DeepLinkRouter get() = this

    /**
     * Only the "login" branch uses this. The share functions take their own context parameter,
     * which hides this property inside them.
     */
    val context: Context by inject(named("appContext"))
    val navigationTrigger = v_2<Boolean>() // LiveData for navigation events
    val navigationData = v_2<Any>()
    /**
     * DeepLinkRouter is a process-wide object, so this guard is shared by every caller of the
     * share functions.
     */
    private var linkRequested: Boolean = false

    fun shareTopic(context: Context, topic: ChapterTopic,chapterNo:String) {
        // Every key written here must match what the "shareAssets" branch of handleDeepLink reads
        // back. Values are appended unencoded, so each must already be query-safe. Example:
        // AppState.isBook true with chapterNo "3" gives "...&chapter_no=3&...&isBook=1".
        val deepLinkBuilder = buildString {
            append("?")
            append("campaign_name=shareAssets")
            append("&")
            append("GradeId=")
            append(AppState.gradeId)
            append("&")
            append("boardId=")
            append(AppState.boardId)
            append("&")
            append("subjectId=")
            append(AppState.subjectId)
            append("&")
            append("chapter_id=")
            append(AppState.chapterId)
            append("&")
            append("topicId=")
            append(topic.topicId)
            append("&")
            append("contentType=")
            append(topic.assetName)
            append("&")
            append("chapter_no=")
            append(chapterNo)
            append("&")
            append("asset_id=")
            append(topic.assetId)
            append("&")
            append("af_android_url=https://search.eduapp.example")
            append("&")
            append("af_ios_url=https://search.eduapp.example")
            append("&")
            append("af_web_dp=https://search.eduapp.example")
            append("&")
            append("bookId=")
            append(AppState.bookId)
            append("&")
            append("curriculumId=")
            append(AppState.curriculumId)
            append("&")
            append("isBook=")
            if(AppState.isBook){
                append("1")
            }
            else{
                append("0")
            }
        }
        // "concept" becomes item_name. The topic name is the social preview title, and a topic
        // with no list image gets an empty image URI.
        createShortLink(deepLinkBuilder, context, topic.topicName, "concept", topic.description, topic.image?.listUrl?:"",topic.topicName)
    }

    /**
     * Chapter id and name come from testSeries, while board, grade, subject, book and curriculum
     * come from the current AppState.
     */
    fun shareChapterTest(context: Context,testSeries: ShareTestSeries){
        val deepLinkBuilder = buildString {
            append("?")
            append("campaign_name=")
            append("chapter_tests")
            append("&")
            append("GradeId=")
            append(AppState.gradeId)
            append("&")
            append("boardId=")
            append(AppState.boardId)
            append("&")
            append("subjectId=")
            append(AppState.subjectId)
            append("&")
            append("chapter_id=")
            append(testSeries.chapterId)
            append("&")
            append("chapter_name=")
            append(testSeries.chapterName)
            append("&")
            append("test_id=")
            append(testSeries.testId)
            append("&")
            append("bookId=")
            append(AppState.bookId)
            append("&")
            append("curriculumId=")
            append(AppState.curriculumId)
            append("&")
            append("isBook=")
            if(AppState.isBook){
                append("1")
            }
            else{
                append("0")
            }
        }
        // No desc, image or topicName is passed, so the social preview fields are empty.
        createShortLink(deepLinkBuilder, context, testSeries.description, "chapter_tests")
    }

    /**
     * A null note is appended as the text "null".
     */
    fun shareNote(context: Context, note:Int?){
        val deepLinkBuilder = buildString {
            append("?")
            append("campaign_name=")
            append("shared_notes_screen")
            append("&")
            append("GradeId=")
            append(AppState.gradeId)
            append("&")
            append("boardId=")
            append(AppState.boardId)
            append("&")
            append("subjectId=")
            append(AppState.subjectId)
            append("&")
            append("chapter_id=")
            append(AppState.chapterId)
            append("&")
            append("note_id=")
            append(note)
            append("&")
            append("bookId=")
            append(AppState.bookId)
            append("&")
            append("curriculumId=")
            append(AppState.curriculumId)
            append("&")
            append("isBook=")
            if(AppState.isBook){
                append("1")
            }
            else{
                append("0")
            }
        }
        // Preview fields are left empty, as in shareChapterTest.
        createShortLink(deepLinkBuilder, context, "Usersharednote", "shared_notes_screen")
    }

    fun createShortLink(
        deepLinkUrlString: String,
        context: Context,
        name:String,
        title:String,
        desc: String = "",
        imageUrl: String = "",
        topicName: String = ""
    ){
        // Only one short-link request runs at a time. A call made while one is pending is dropped,
        // not queued. The flag is cleared only by the success or failure listener, so if neither
        // fires, every later share call is ignored.
        if(!linkRequested) {
            linkRequested = true
            Firebase.dynamicLinks.shortLinkAsync {
                // The built query, starting with "?", is appended directly to the fixed host, so
                // it must not begin with "/".
                link = "https://eduapp.example$deepLinkUrlString".toUri()
                domainUriPrefix = AppFlags.FIREBASE_DYNAMIC_DOMAIN
                androidParameters {
                    // title is a non-null String, so this block always runs, and the chooser's
                    // item name is the campaign label passed as title.
                    title?.let {t->
                        "item_name" use t
                    }
                }
                iosParameters("com.example.eduapp") {
                    title?.let {t->
                        "item_name" use t
                    }
                }
                socialMetaTagParameters {
                    // desc, topicName and imageUrl are non-null, so each block always runs. Empty
                    // defaults are passed through as empty values, not skipped.
                    desc.let {
                        description = it
                    }
                    topicName.let {
                        this.title = it
                    }
                    imageUrl.let {
                        this.imageUrl = it.toUri()
                    }
                }
            }.addOnSuccessListener {
                val shortLink = it.shortLink
                print(shortLink)
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.putExtra(Intent.EXTRA_TEXT, shortLink.toString())
                shareIntent.type = "text/plain"
                // The chooser intent carries no new-task flag, so the context passed in must be
                // able to start an activity on its own, as an Activity can.
                context.startActivity(
                    Intent.createChooser(
                        shareIntent,
                        "Send to"
                    )
                )
                linkRequested = false

            }.addOnFailureListener {
                linkRequested = false
            }
        }
    }

    fun logEvent(context: Context,eventName: String){
    }

    /**
     * The campaign string selects the branch. Missing query values mostly fall back to "", except
     * where noted.
     */
    fun handleDeepLink(campaign: String, deepLink: dd.f_2) {

        // This is set for every campaign, including ones that match no branch below. Those leave
        // only this flag changed.
        AppFlags.deepLinkReceived = true

        when (campaign) {
            "S2S_QUESTION_LISTING" -> {
                // toString() on a missing parameter yields the text "null", not an empty string as
                // with the ?: "" fallbacks used elsewhere.
                AppFlags.questionNo = deepLink.a()?.getQueryParameter("question_no").toString()
                AppFlags.deepLinkPage = "S2S_QUESTION_LISTING"
                AppFlags.deepLinkPending = true
                navigationTrigger.i(true)
            }

            "MATH_GYM" -> {
                AppFlags.deepLinkPage = "MATH_GYM"
                AppFlags.deepLinkPending = true
                navigationTrigger.i(true)
            }

            "open_s2s_page" -> {
                AppFlags.deepLinkPage = "open_s2s_page"
                AppFlags.deepLinkPending = true
                navigationTrigger.i(true)
            }

            "ace_page_details" -> {
                // As with question_no, each missing value here is stored as the text "null".
                AppFlags.plan = deepLink.a()?.getQueryParameter("plan").toString()
                AppFlags.userDetailsPage = deepLink.a()?.getQueryParameter("userDetailsPage").toString()
                AppFlags.coupon = deepLink.a()?.getQueryParameter("coupon").toString()
                AppFlags.term = deepLink.a()?.getQueryParameter("term").toString()
                AppFlags.deepLinkPage = "ace_page_details"
                AppFlags.deepLinkPending = true
                navigationTrigger.i(true)
            }

            "progress_page" -> {
                AppFlags.deepLinkPage = "progress_page"
                AppFlags.deepLinkPending = true
                navigationTrigger.i(true)
            }

            "reward_page" -> {
                AppFlags.deepLinkPage = "reward_page"
                AppFlags.deepLinkPending = true
                navigationTrigger.i(true)
            }

            "chapter_index" -> {
                // With no isBook parameter the link is treated as a book.
                val isBook = deepLink.a()?.getQueryParameter("isBook") ?: "1"
                AppState.subjectId = deepLink.a()?.getQueryParameter("subjectId") ?: ""
                AppState.subjectName = deepLink.a()?.getQueryParameter("subject_name") ?: ""
                AppState.gradeId = deepLink.a()?.getQueryParameter("GradeId") ?: ""
                AppState.boardId = deepLink.a()?.getQueryParameter("boardId") ?: ""

                if (isBook == "1") {
                    AppState.isBook = true
                    AppState.bookId = deepLink.a()?.getQueryParameter("bookId") ?: ""
                    AppState.bookName = deepLink.a()?.getQueryParameter("book_name") ?: ""
                } else {
                    AppState.isBook = false
                    // The curriculum branch reads curriculum_id and curriculum_name, unlike the
                    // curriculumId key used by the other branches. bookId keeps its old value
                    // here, and the book branch leaves curriculumId as it was.
                    AppState.curriculumId = deepLink.a()?.getQueryParameter("curriculum_id") ?: ""
                    // bookName holds the curriculum name for curriculum links.
                    AppState.bookName = deepLink.a()?.getQueryParameter("curriculum_name") ?: ""
                }
                AppFlags.openChapter = true
                AppFlags.deepLinkPage = "chapter_index"
                AppFlags.deepLinkPending = true
                navigationTrigger.i(true)
            }

            "page_msvgo_live", "page_msvgo_live_premium" -> {
                AppFlags.teacherId = deepLink.a()?.getQueryParameter("teacher_id") ?: "-1"
                AppFlags.videoId = deepLink.a()?.getQueryParameter("video_id") ?: ""
                AppFlags.isVideoLive = deepLink.a()?.getQueryParameter("is_video_live") ?: "0"
                AppFlags.teacherName = deepLink.a()?.getQueryParameter("teacher_name") ?: ""
                AppFlags.liveGradeId = deepLink.a()?.getQueryParameter("grade_id") ?: ""
                AppFlags.liveGradeName = deepLink.a()?.getQueryParameter("grade_name") ?: ""
                AppFlags.coupon = deepLink.a()?.getQueryParameter("coupon") ?: ""
                AppFlags.deepLinkPage = "page_msvgo_live"
                AppFlags.deepLinkPending = true
                navigationTrigger.i(true)
            }

            "ace_page" -> {
                AppFlags.deepLinkPage = "ace_page"
                AppFlags.deepLinkPending = true
                navigationTrigger.i(true)
            }

            "board_details_page" -> {
                AppFlags.deepLinkPage = "board_details_page"
                AppFlags.deepLinkPending = true
                navigationTrigger.i(true)
            }

            "shareAssets" -> {
                // openChapter and the three AppFlags values are set before the contentType check,
                // so they stay set even when the link is not a topic.
                AppFlags.openChapter = true
                // Board and grade go to AppFlags here, while chapter_index writes them to
                // AppState.
                AppFlags.boardId = deepLink.a()?.getQueryParameter("boardId") ?: ""
                AppFlags.gradeId = deepLink.a()?.getQueryParameter("GradeId") ?: ""
                AppFlags.chapterNo = deepLink.a()?.getQueryParameter("chapter_no") ?: ""

                // Only shared topics are handled
                val contentType = deepLink.a()?.getQueryParameter("contentType")
                // A null contentType compares false. shareTopic writes topic.assetName as
                // contentType, so only assets whose name is "topic" get this far. This branch sets
                // no deepLinkPage and no deepLinkPending.
                if (contentType.equals("topic")) {
                    AppState.subjectId = deepLink.a()?.getQueryParameter("subjectId") ?: ""
                    AppState.chapterId = deepLink.a()?.getQueryParameter("chapter_id") ?: ""
                    AppState.topicId = deepLink.a()?.getQueryParameter("topicId") ?: ""
                    AppState.contentType = deepLink.a()?.getQueryParameter("contentType") ?: ""
                    AppState.bookId = deepLink.a()?.getQueryParameter("bookId") ?: ""
                    AppState.curriculumId = deepLink.a()?.getQueryParameter("curriculumId") ?: ""
                    // isBook is taken from whether bookId is non-empty, not from the isBook query
                    // value the share functions write.
                    AppState.isBook = AppState.bookId.isNotEmpty()
                    navigationTrigger.i(true)
                }
            }

            "home_page" -> {
                AppFlags.deepLinkPage = "home_page"
                AppFlags.deepLinkPending = true
                navigationTrigger.i(true)
            }

            "land_learn_page" -> {
                AppFlags.deepLinkPage = "land_learn_page"
                AppFlags.deepLinkPending = true
                navigationTrigger.i(true)
            }

            "chapter_page_learning_video" -> {
                AppFlags.boardId = deepLink.a()?.getQueryParameter("boardId") ?: ""
                AppFlags.gradeId = deepLink.a()?.getQueryParameter("GradeId") ?: ""
                AppFlags.chapterNo = deepLink.a()?.getQueryParameter("chapter_no") ?: ""
                AppState.subjectId = deepLink.a()?.getQueryParameter("subjectId") ?: ""
                AppState.chapterId = deepLink.a()?.getQueryParameter("chapter_id") ?: ""
                AppState.bookId = deepLink.a()?.getQueryParameter("bookId") ?: ""
                AppState.curriculumId = deepLink.a()?.getQueryParameter("curriculumId") ?: ""
                AppState.isBook = AppState.bookId.isNotEmpty()
                AppFlags.openChapter = true
                AppFlags.deepLinkPage = "chapter_page_learning_video"
                AppFlags.deepLinkPending = true
                navigationTrigger.i(true)
            }

            "chapter_page_textbook_qna" -> {
                AppFlags.assetId = deepLink.a()?.getQueryParameter("asset_id") ?: ""
                AppFlags.qaPageNo = deepLink.a()?.getQueryParameter("qa_page_no") ?: ""
                AppFlags.boardId = deepLink.a()?.getQueryParameter("boardId") ?: ""
                AppFlags.gradeId = deepLink.a()?.getQueryParameter("GradeId") ?: ""
                AppFlags.chapterNo = deepLink.a()?.getQueryParameter("chapter_no") ?: ""
                AppState.subjectId = deepLink.a()?.getQueryParameter("subjectId") ?: ""
                AppState.chapterId = deepLink.a()?.getQueryParameter("chapter_id") ?: ""
                AppState.bookId = deepLink.a()?.getQueryParameter("bookId") ?: ""
                AppState.curriculumId = deepLink.a()?.getQueryParameter("curriculumId") ?: ""
                AppState.isBook = AppState.bookId.isNotEmpty()
                // contentType is forced to "solution" whatever the link carries.
                AppState.contentType = "solution"
                AppFlags.openChapter = true
                AppFlags.deepLinkPage = "chapter_page_textbook_qna"
                AppFlags.deepLinkPending = true
                navigationTrigger.i(true)
            }

            "chapter_page_msvgo_quiz" -> {
                AppFlags.assetId = deepLink.a()?.getQueryParameter("asset_id") ?: ""
                AppFlags.boardId = deepLink.a()?.getQueryParameter("boardId") ?: ""
                AppFlags.gradeId = deepLink.a()?.getQueryParameter("GradeId") ?: ""
                AppFlags.chapterNo = deepLink.a()?.getQueryParameter("chapter_no") ?: ""
                AppState.subjectId = deepLink.a()?.getQueryParameter("subjectId") ?: ""
                AppState.chapterId = deepLink.a()?.getQueryParameter("chapter_id") ?: ""
                AppState.bookId = deepLink.a()?.getQueryParameter("bookId") ?: ""
                AppState.curriculumId = deepLink.a()?.getQueryParameter("curriculumId") ?: ""
                AppState.isBook = AppState.bookId.isNotEmpty()
                AppFlags.openChapter = true
                AppFlags.deepLinkPage = "chapter_page_msvgo_quiz"
                AppFlags.deepLinkPending = true
                navigationTrigger.i(true)
            }

            "is_landing_Page" -> {
                // Handle IS landing page
                AppFlags.deepLinkPage = "is_landing_Page"
                AppFlags.deepLinkPending = true
                navigationTrigger.i(true)
            }
            "is_game_page" -> {
                AppFlags.deepLinkPage = "is_game_page"
                AppFlags.deepLinkPending = true
                navigationTrigger.i(true)
            }
            "liga_landing_page" -> {
                // Handle Liga landing page
                AppFlags.deepLinkPage = "liga_landing_page"
                AppFlags.deepLinkPending = true
                navigationTrigger.i(true)
            }
            "liga_math_in_90_sec_game_page" ->{
                // A missing gameId is stored as the text "null".
                AppFlags.gameId = deepLink.a()?.getQueryParameter("gameId").toString()
                AppFlags.deepLinkPage = "liga_math_in_90_sec_game_page"
                AppFlags.deepLinkPending = true
                navigationTrigger.i(true)
            }
            "liga_algebra_in_120_sec_game_page" ->{
                AppFlags.gameId = deepLink.a()?.getQueryParameter("gameId").toString()
                AppFlags.deepLinkPage = "liga_algebra_in_120_sec_game_page"
                AppFlags.deepLinkPending = true
                navigationTrigger.i(true)
            }
            "liga_super_over_game_page" ->{
                AppFlags.gameId = deepLink.a()?.getQueryParameter("gameId").toString()
                AppFlags.deepLinkPage = "liga_super_over_game_page"
                AppFlags.deepLinkPending = true
                navigationTrigger.i(true)
            }

            "tests_series_page" -> {
                AppFlags.boardId = deepLink.a()?.getQueryParameter("boardId") ?: ""
                AppFlags.gradeId = deepLink.a()?.getQueryParameter("GradeId") ?: ""
                AppFlags.testSeriesId = deepLink.a()?.getQueryParameter("test_id") ?: ""
                AppFlags.deepLinkPage = "tests_series_page"
                AppFlags.deepLinkPending = true
                // This campaign passes the link object through navigationData instead of setting
                // navigationTrigger.
                navigationData.i(deepLink)
            }
            "shared_notes_screen" ->{
                AppFlags.boardId = deepLink.a()?.getQueryParameter("boardId") ?: ""
                AppFlags.gradeId = deepLink.a()?.getQueryParameter("GradeId") ?: ""
                AppState.subjectId = deepLink.a()?.getQueryParameter("subjectId") ?: ""
                AppState.chapterId = deepLink.a()?.getQueryParameter("chapter_id") ?: ""
                AppState.bookId = deepLink.a()?.getQueryParameter("bookId") ?: ""
                AppState.curriculumId = deepLink.a()?.getQueryParameter("curriculumId") ?: ""
                AppState.isBook = AppState.bookId.isNotEmpty()
                AppFlags.openChapter = true
                AppFlags.deepLinkPage = "shared_notes_screen"
                AppFlags.deepLinkPending = true
                navigationTrigger.i(true)
            }

            "chapter_tests" -> {
                AppFlags.boardId = deepLink.a()?.getQueryParameter("boardId") ?: ""
                AppFlags.gradeId = deepLink.a()?.getQueryParameter("GradeId") ?: ""
                AppState.subjectId = deepLink.a()?.getQueryParameter("subjectId") ?: ""
                AppState.chapterId = deepLink.a()?.getQueryParameter("chapter_id") ?: ""
                AppState.bookId = deepLink.a()?.getQueryParameter("bookId") ?: ""
                AppState.curriculumId = deepLink.a()?.getQueryParameter("curriculumId") ?: ""
                AppState.isBook = AppState.bookId.isNotEmpty()
                AppState.testId = deepLink.a()?.getQueryParameter("test_id") ?: ""
                // Both flags are set, so the chapter opens along with its test.
                AppFlags.openChapterTest = true
                AppFlags.openChapter = true
                AppFlags.deepLinkPage = "chapter_tests"
                AppFlags.deepLinkPending = true
                navigationTrigger.i(true)
            }

            "login" -> {

                // Sign out of the provider used for the last login
                var loginType: String? = ""
                // If reading preferences throws, loginType stays "", neither provider sign-out
                // runs, and user data is still cleared below.
                try {
                    // Mode 0 is Context.MODE_PRIVATE.
                    val settings: SharedPreferences = context!!.getSharedPreferences("user", 0)
                    val storedLoginType = settings.getString("login_type", "")
                    // An empty stored value leaves loginType as "".
                    if (storedLoginType != "") {
                        loginType = storedLoginType
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

                // Only the exact values "FB" and "GOOGLE" trigger a provider sign-out. Any other
                // value goes straight to clearing user data.
                if (loginType == "FB") {
                    com.facebook.login.p_2.b().d()
                } else if (loginType == "GOOGLE") {
                    val options = GoogleSignInOptions.E
                    HashSet<Scope>()
                    HashMap<Int, c8.a_2>()
                    Objects.requireNonNull(options, "null reference")
                    // Each field of the base options is copied into a local so the scope set can
                    // be adjusted before new options are built from them.
                    val scopes = HashSet(options.d)
                    val serverAuthCodeRequested = options.y
                    val forceCodeForRefreshToken = options.z
                    val idTokenRequested = options.f
                    val serverClientId = options.A
                    val account = options.e
                    val hostedDomain = options.B
                    val extensions = GoogleSignInOptions.b0(options.C)
                    val logSessionId = options.D
                    scopes.add(GoogleSignInOptions.G)
                    if (scopes.contains(GoogleSignInOptions.J)) {
                        val scope: Scope = GoogleSignInOptions.I
                        if (scopes.contains(scope)) {
                            scopes.remove(scope)
                        }
                    }
                    // G was added to scopes just above, so the set is never empty here. That makes
                    // this condition true whenever idTokenRequested is true.
                    if (idTokenRequested && (account == null || !scopes.isEmpty())) {
                        scopes.add(GoogleSignInOptions.H)
                    }
                    val options1 = GoogleSignInOptions(3, ArrayList(scopes), account, idTokenRequested,
                        serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain,
                        extensions, logSessionId)
                    val mGoogleSignInClient =
                        b8.a_2(context, options1)
                    mGoogleSignInClient.d()
                }


                // This runs whatever the login type and whether or not a provider sign-out
                // happened.
                AppHelper.instance.clearUserData(context!!)
                val intent = Intent(context, SignInActivity::class.java)
                (context as Activity).startActivity(intent)
                (context as Activity).finish()
                (context as Activity).overridePendingTransition(
                    R.anim.slide_in_left,
                    R.anim.slide_out_right
                )
            }
        }
    }
}
