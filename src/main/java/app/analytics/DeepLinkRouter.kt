/*
 * Builds shareable short links for topics, chapter tests and notes, and turns incoming dynamic
 * links back into app state. Each share method writes the current selection from AppState into a
 * query string and hands it to createShortLink, which asks Firebase Dynamic Links for a short link
 * and opens the system share chooser with it. On the receiving side, handleDeepLink switches on
 * the campaign name, copies query parameters into AppState and AppFlags, marks a pending page and
 * posts to navigationTrigger or navigationData so an observing screen can navigate. The
 * linkRequested flag lets only one link request run at a time.
 */
package app.analytics

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.MutableLiveData
import app.model.ChapterTopic
import app.prefs.AppFlags
import app.prefs.AppHelper
import app.prefs.AppState
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.activities.SignInActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

object DeepLinkRouter : KoinComponent {
    /**
     * Exposed both as a static field and as a getter so Java callers can reach the singleton; both
     * return the same object.
     */
    @JvmField val instance: DeepLinkRouter = this
    fun getInstance(): DeepLinkRouter = this

    /**
     * Injected from Koin under the "appContext" qualifier on first access. handleDeepLink gets no
     * context of its own, so it uses this one for preferences, Google sign-out, clearing user data
     * and starting sign-in.
     */
    val context: Context by inject(named("appContext"))
    /**
     * The shown code only ever posts true, so observers learn the target from
     * AppFlags.deepLinkPage and the fields set alongside it, not from the value. postValue hands
     * the value to the main thread, so several posts made before it runs reach observers as one.
     */
    val navigationTrigger = MutableLiveData<Boolean>() // LiveData for navigation events
    /**
     * Carries the whole PendingDynamicLinkData and is posted only for the tests series campaign,
     * so its observer reads parameters straight from the link.
     */
    val navigationData = MutableLiveData<Any>()
    /**
     * Set when a short link request starts and cleared by its success or failure listener. While
     * it is true, further share calls return without doing anything.
     */
    @JvmField var linkRequested: Boolean = false

    /**
     * Shares a topic under campaign shareAssets. Grade, board, subject, chapter, book and
     * curriculum come from AppState, while topic id, asset name (as contentType) and asset id come
     * from the topic, and all are appended without encoding. The receiving shareAssets branch
     * navigates only when contentType is "topic". It sets isBook from whether bookId is non-empty,
     * not from the isBook value written here.
     */
    fun shareTopic(context: Context, topic: ChapterTopic,chapterNo:String) {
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
        // Passes the topic name both as name and as the social title, and the campaign label
        // "concept" as title for the platform parameters. When the topic has no list image, the
        // image URL is empty.
        createShortLink(deepLinkBuilder, context, topic.topicName, "concept", topic.description, topic.image?.listUrl?:"",topic.topicName)
    }

    /**
     * Shares a chapter test under campaign chapter_tests; the chapter id and test id come from
     * testSeries rather than from AppState.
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
            // Only the chapter name is percent-encoded, since it is free text. For example, "Light
            // & Sound" becomes "Light%20%26%20Sound", so the ampersand cannot split the query;
            // every other value here is appended raw.
            append(Uri.encode(testSeries.chapterName))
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
        // No description, image or topic name is passed, so the social tags are built from the
        // empty defaults.
        createShortLink(deepLinkBuilder, context, testSeries.description, "chapter_tests")
    }

    /**
     * Shares a note under campaign shared_notes_screen, using the chapter from AppState. The note
     * id is appended as given, so a null id is written as the text null.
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
        createShortLink(deepLinkBuilder, context, "Usersharednote", "shared_notes_screen")
    }

    /**
     * Builds the long link from a fixed base plus the given query, asks Firebase Dynamic Links for
     * a short form, and on success shares it as plain text through the system chooser. The request
     * is asynchronous: the method returns at once and the listeners run later. Callers must start
     * the query with "?" because it is appended directly after the base.
     */
    fun createShortLink(
        deepLinkUrlString: String,
        context: Context,
        name:String,
        title:String,
        desc: String = "",
        imageUrl: String = "",
        topicName: String = ""
    ){
        // A second call made while a request is in flight is dropped, not queued, so repeated taps
        // lead to a single chooser.
        if(!linkRequested) {
            linkRequested = true
            FirebaseDynamicLinks.getInstance().createDynamicLink().apply {
                setLink("https://eduapp.example$deepLinkUrlString".toUri())
                // The short link is issued under the domain prefix configured in AppFlags.
                setDomainUriPrefix(AppFlags.FIREBASE_DYNAMIC_DOMAIN)
                setAndroidParameters(DynamicLink.AndroidParameters.Builder().apply {
                    // title is a non-null String, so this block always runs; the campaign label
                    // passed as title decides whether a fallback URL is set.
                    title?.let {t->
                        AndroidParamsInitializer(t, deepLinkUrlString)(this)
                    }
                }.build())
                // The iOS builder takes a fixed bundle id, and its initializer receives the same
                // campaign label and query as on the Android side.
                setIosParameters(DynamicLink.IosParameters.Builder("com.example.eduapp").apply {
                    title?.let {t->
                        IosParamsInitializer(t, deepLinkUrlString)(this)
                    }
                }.build())
                // Each setter receives its value even when it is empty, because let on a non-null
                // String always runs.
                setSocialMetaTagParameters(DynamicLink.SocialMetaTagParameters.Builder().apply {
                    desc.let {
                        setDescription(it)
                    }
                    topicName.let {
                        setTitle(it)
                    }
                    imageUrl.let {
                        setImageUrl(it.toUri())
                    }
                }.build())
            }.buildShortDynamicLink().addOnSuccessListener {
                // The short link from the result is shared in its string form through an
                // ACTION_SEND intent of type text/plain, wrapped in a chooser.
                val shortLink = it.shortLink
                print(shortLink)
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.putExtra(Intent.EXTRA_TEXT, shortLink.toString())
                shareIntent.type = "text/plain"
                context.startActivity(
                    Intent.createChooser(
                        shareIntent,
                        "Send to"
                    )
                )
                // Cleared only after the chooser has been started, so another share is accepted
                // from then on.
                linkRequested = false

            }.addOnFailureListener {
                // A failure also clears the flag and shows nothing to the user.
                linkRequested = false
            }
        }
    }

    fun logEvent(context: Context,eventName: String){
    }

    /**
     * Dispatches on the campaign name of an incoming dynamic link. Most branches copy query
     * parameters into AppFlags or AppState, set deepLinkPage and deepLinkPending, and post to
     * navigationTrigger. The exceptions are tests_series_page, which posts the link on
     * navigationData; shareAssets, which posts without marking a page; and login, which signs out
     * and restarts at sign-in. An unknown campaign matches no branch, so only deepLinkReceived
     * changes.
     */
    fun handleDeepLink(campaign: String, deepLink: PendingDynamicLinkData) {

        // Set before the dispatch, so it is true for every campaign, known or not.
        AppFlags.deepLinkReceived = true

        when (campaign) {
            "S2S_QUESTION_LISTING" -> {
                // toString on a null result gives the text "null", so a link without question_no
                // stores that string rather than an empty one. The gameId reads in the game
                // branches below behave the same way.
                AppFlags.questionNo = deepLink.link?.getQueryParameter("question_no").toString()
                AppFlags.deepLinkPage = "S2S_QUESTION_LISTING"
                AppFlags.deepLinkPending = true
                navigationTrigger.postValue(true)
            }

            "MATH_GYM" -> {
                AppFlags.deepLinkPage = "MATH_GYM"
                AppFlags.deepLinkPending = true
                navigationTrigger.postValue(true)
            }

            "open_s2s_page" -> {
                AppFlags.deepLinkPage = "open_s2s_page"
                AppFlags.deepLinkPending = true
                navigationTrigger.postValue(true)
            }

            "ace_page_details" -> {
                AppFlags.plan = deepLink.link?.getQueryParameter("plan").toString()
                AppFlags.userDetailsPage = deepLink.link?.getQueryParameter("userDetailsPage").toString()
                AppFlags.coupon = deepLink.link?.getQueryParameter("coupon").toString()
                AppFlags.term = deepLink.link?.getQueryParameter("term").toString()
                AppFlags.deepLinkPage = "ace_page_details"
                AppFlags.deepLinkPending = true
                navigationTrigger.postValue(true)
            }

            "progress_page" -> {
                AppFlags.deepLinkPage = "progress_page"
                AppFlags.deepLinkPending = true
                navigationTrigger.postValue(true)
            }

            "reward_page" -> {
                AppFlags.deepLinkPage = "reward_page"
                AppFlags.deepLinkPending = true
                navigationTrigger.postValue(true)
            }

            "chapter_index" -> {
                // A missing isBook counts as a book. Unlike the other chapter branches, this one
                // reads curriculum_id and curriculum_name and takes isBook from the link, not from
                // whether bookId is empty. Example: isBook=0 with curriculum_id=12 sets isBook to
                // false and curriculumId to "12", and leaves bookId unchanged.
                val isBook = deepLink.link?.getQueryParameter("isBook") ?: "1"
                AppState.subjectId = deepLink.link?.getQueryParameter("subjectId") ?: ""
                AppState.subjectName = deepLink.link?.getQueryParameter("subject_name") ?: ""
                AppState.gradeId = deepLink.link?.getQueryParameter("GradeId") ?: ""
                AppState.boardId = deepLink.link?.getQueryParameter("boardId") ?: ""

                if (isBook == "1") {
                    AppState.isBook = true
                    AppState.bookId = deepLink.link?.getQueryParameter("bookId") ?: ""
                    AppState.bookName = deepLink.link?.getQueryParameter("book_name") ?: ""
                } else {
                    AppState.isBook = false
                    AppState.curriculumId = deepLink.link?.getQueryParameter("curriculum_id") ?: ""
                    AppState.bookName = deepLink.link?.getQueryParameter("curriculum_name") ?: ""
                }
                AppFlags.openChapter = true
                AppFlags.deepLinkPage = "chapter_index"
                AppFlags.deepLinkPending = true
                navigationTrigger.postValue(true)
            }

            "page_msvgo_live", "page_msvgo_live_premium" -> {
                // Both live campaign keys share this branch and record the same page name, so
                // deepLinkPage cannot tell them apart. A missing teacher_id becomes "-1" and a
                // missing is_video_live becomes "0"; pendingPurchase is set in both cases.
                AppFlags.teacherId = deepLink.link?.getQueryParameter("teacher_id") ?: "-1"
                AppFlags.videoId = deepLink.link?.getQueryParameter("video_id") ?: ""
                AppFlags.isVideoLive = deepLink.link?.getQueryParameter("is_video_live") ?: "0"
                AppFlags.teacherName = deepLink.link?.getQueryParameter("teacher_name") ?: ""
                AppFlags.liveGradeId = deepLink.link?.getQueryParameter("grade_id") ?: ""
                AppFlags.liveGradeName = deepLink.link?.getQueryParameter("grade_name") ?: ""
                AppFlags.coupon = deepLink.link?.getQueryParameter("coupon") ?: ""
                AppFlags.deepLinkPage = "page_msvgo_live"
                AppFlags.pendingPurchase = true
                AppFlags.deepLinkPending = true
                navigationTrigger.postValue(true)
            }

            "ace_page" -> {
                AppFlags.deepLinkPage = "ace_page"
                AppFlags.deepLinkPending = true
                navigationTrigger.postValue(true)
            }

            "board_details_page" -> {
                AppFlags.deepLinkPage = "board_details_page"
                AppFlags.deepLinkPending = true
                navigationTrigger.postValue(true)
            }

            "shareAssets" -> {
                // openChapter and the board, grade and chapter number are set for every shared
                // asset, but the rest of the state and the navigation post apply only to topics.
                // This branch leaves deepLinkPage and deepLinkPending untouched.
                AppFlags.openChapter = true
                AppFlags.boardId = deepLink.link?.getQueryParameter("boardId") ?: ""
                AppFlags.gradeId = deepLink.link?.getQueryParameter("GradeId") ?: ""
                AppFlags.chapterNo = deepLink.link?.getQueryParameter("chapter_no") ?: ""

                // Only shared topics are handled
                val contentType = deepLink.link?.getQueryParameter("contentType")
                // equals on a null String returns false, so a link without contentType does not
                // navigate.
                if (contentType.equals("topic")) {
                    AppState.subjectId = deepLink.link?.getQueryParameter("subjectId") ?: ""
                    AppState.chapterId = deepLink.link?.getQueryParameter("chapter_id") ?: ""
                    AppState.topicId = deepLink.link?.getQueryParameter("topicId") ?: ""
                    AppState.contentType = deepLink.link?.getQueryParameter("contentType") ?: ""
                    AppState.bookId = deepLink.link?.getQueryParameter("bookId") ?: ""
                    AppState.curriculumId = deepLink.link?.getQueryParameter("curriculumId") ?: ""
                    // Links made by shareTopic always carry a bookId key, so isBook is true when
                    // its value is non-empty and false when it arrived empty.
                    AppState.isBook = AppState.bookId.isNotEmpty()
                    navigationTrigger.postValue(true)
                }
            }

            "home_page" -> {
                AppFlags.deepLinkPage = "home_page"
                AppFlags.deepLinkPending = true
                navigationTrigger.postValue(true)
            }

            "land_learn_page" -> {
                AppFlags.deepLinkPage = "land_learn_page"
                AppFlags.deepLinkPending = true
                navigationTrigger.postValue(true)
            }

            "chapter_page_learning_video" -> {
                AppFlags.boardId = deepLink.link?.getQueryParameter("boardId") ?: ""
                AppFlags.gradeId = deepLink.link?.getQueryParameter("GradeId") ?: ""
                AppFlags.chapterNo = deepLink.link?.getQueryParameter("chapter_no") ?: ""
                AppState.subjectId = deepLink.link?.getQueryParameter("subjectId") ?: ""
                AppState.chapterId = deepLink.link?.getQueryParameter("chapter_id") ?: ""
                AppState.bookId = deepLink.link?.getQueryParameter("bookId") ?: ""
                AppState.curriculumId = deepLink.link?.getQueryParameter("curriculumId") ?: ""
                AppState.isBook = AppState.bookId.isNotEmpty()
                // The chapter opens on its videos (the topic page, ContentDetailsCoroutine).
                AppState.contentType = "concept"
                AppFlags.openChapter = true
                AppFlags.deepLinkPage = "chapter_page_learning_video"
                AppFlags.deepLinkPending = true
                navigationTrigger.postValue(true)
            }

            "chapter_page_textbook_qna" -> {
                // Reads the same chapter keys as the video branch, plus asset_id and qa_page_no.
                // Its fixed contentType is what sets it apart from the video and quiz branches.
                AppFlags.assetId = deepLink.link?.getQueryParameter("asset_id") ?: ""
                AppFlags.qaPageNo = deepLink.link?.getQueryParameter("qa_page_no") ?: ""
                AppFlags.boardId = deepLink.link?.getQueryParameter("boardId") ?: ""
                AppFlags.gradeId = deepLink.link?.getQueryParameter("GradeId") ?: ""
                AppFlags.chapterNo = deepLink.link?.getQueryParameter("chapter_no") ?: ""
                AppState.subjectId = deepLink.link?.getQueryParameter("subjectId") ?: ""
                AppState.chapterId = deepLink.link?.getQueryParameter("chapter_id") ?: ""
                AppState.bookId = deepLink.link?.getQueryParameter("bookId") ?: ""
                AppState.curriculumId = deepLink.link?.getQueryParameter("curriculumId") ?: ""
                AppState.isBook = AppState.bookId.isNotEmpty()
                AppState.contentType = "solution"
                AppFlags.openChapter = true
                AppFlags.deepLinkPage = "chapter_page_textbook_qna"
                AppFlags.deepLinkPending = true
                navigationTrigger.postValue(true)
            }

            "chapter_page_msvgo_quiz" -> {
                AppFlags.assetId = deepLink.link?.getQueryParameter("asset_id") ?: ""
                AppFlags.boardId = deepLink.link?.getQueryParameter("boardId") ?: ""
                AppFlags.gradeId = deepLink.link?.getQueryParameter("GradeId") ?: ""
                AppFlags.chapterNo = deepLink.link?.getQueryParameter("chapter_no") ?: ""
                AppState.subjectId = deepLink.link?.getQueryParameter("subjectId") ?: ""
                AppState.chapterId = deepLink.link?.getQueryParameter("chapter_id") ?: ""
                AppState.bookId = deepLink.link?.getQueryParameter("bookId") ?: ""
                AppState.curriculumId = deepLink.link?.getQueryParameter("curriculumId") ?: ""
                AppState.isBook = AppState.bookId.isNotEmpty()
                AppState.contentType = "quiz"
                AppFlags.openChapter = true
                AppFlags.deepLinkPage = "chapter_page_msvgo_quiz"
                AppFlags.deepLinkPending = true
                navigationTrigger.postValue(true)
            }

            "is_landing_Page" -> {
                // Handle IS landing page
                AppFlags.deepLinkPage = "is_landing_Page"
                AppFlags.deepLinkPending = true
                navigationTrigger.postValue(true)
            }
            "is_game_page" -> {
                AppFlags.deepLinkPage = "is_game_page"
                AppFlags.deepLinkPending = true
                navigationTrigger.postValue(true)
            }
            "liga_landing_page" -> {
                // Handle Liga landing page
                AppFlags.deepLinkPage = "liga_landing_page"
                AppFlags.deepLinkPending = true
                navigationTrigger.postValue(true)
            }
            "liga_math_in_90_sec_game_page" ->{
                AppFlags.gameId = deepLink.link?.getQueryParameter("gameId").toString()
                AppFlags.deepLinkPage = "liga_math_in_90_sec_game_page"
                AppFlags.deepLinkPending = true
                navigationTrigger.postValue(true)
            }
            "liga_algebra_in_120_sec_game_page" ->{
                AppFlags.gameId = deepLink.link?.getQueryParameter("gameId").toString()
                AppFlags.deepLinkPage = "liga_algebra_in_120_sec_game_page"
                AppFlags.deepLinkPending = true
                navigationTrigger.postValue(true)
            }
            "liga_super_over_game_page" ->{
                AppFlags.gameId = deepLink.link?.getQueryParameter("gameId").toString()
                AppFlags.deepLinkPage = "liga_super_over_game_page"
                AppFlags.deepLinkPending = true
                navigationTrigger.postValue(true)
            }

            "tests_series_page" -> {
                // Stores the board, grade and test id but posts the whole link on navigationData
                // instead of navigationTrigger, so only observers of navigationData react.
                AppFlags.boardId = deepLink.link?.getQueryParameter("boardId") ?: ""
                AppFlags.gradeId = deepLink.link?.getQueryParameter("GradeId") ?: ""
                AppFlags.testSeriesId = deepLink.link?.getQueryParameter("test_id") ?: ""
                AppFlags.deepLinkPage = "tests_series_page"
                AppFlags.deepLinkPending = true
                navigationData.postValue(deepLink)
            }
            "shared_notes_screen" ->{
                AppFlags.boardId = deepLink.link?.getQueryParameter("boardId") ?: ""
                AppFlags.gradeId = deepLink.link?.getQueryParameter("GradeId") ?: ""
                AppState.subjectId = deepLink.link?.getQueryParameter("subjectId") ?: ""
                AppState.chapterId = deepLink.link?.getQueryParameter("chapter_id") ?: ""
                AppState.bookId = deepLink.link?.getQueryParameter("bookId") ?: ""
                AppState.curriculumId = deepLink.link?.getQueryParameter("curriculumId") ?: ""
                AppState.isBook = AppState.bookId.isNotEmpty()
                AppFlags.openChapter = true
                AppFlags.deepLinkPage = "shared_notes_screen"
                AppFlags.deepLinkPending = true
                navigationTrigger.postValue(true)
            }

            "chapter_tests" -> {
                // Counterpart of shareChapterTest: reads back the keys that method writes,
                // including test_id, and sets openChapterTest together with openChapter.
                AppFlags.boardId = deepLink.link?.getQueryParameter("boardId") ?: ""
                AppFlags.gradeId = deepLink.link?.getQueryParameter("GradeId") ?: ""
                AppState.subjectId = deepLink.link?.getQueryParameter("subjectId") ?: ""
                AppState.chapterId = deepLink.link?.getQueryParameter("chapter_id") ?: ""
                AppState.bookId = deepLink.link?.getQueryParameter("bookId") ?: ""
                AppState.curriculumId = deepLink.link?.getQueryParameter("curriculumId") ?: ""
                AppState.isBook = AppState.bookId.isNotEmpty()
                AppState.testId = deepLink.link?.getQueryParameter("test_id") ?: ""
                AppFlags.openChapterTest = true
                AppFlags.openChapter = true
                AppFlags.deepLinkPage = "chapter_tests"
                AppFlags.deepLinkPending = true
                navigationTrigger.postValue(true)
            }

            "login" -> {

                // Sign out of the provider used for the last login
                var loginType: String? = ""
                try {
                    // Reads the stored login type from the "user" preferences (mode 0). Any
                    // exception is printed and loginType stays empty, which skips both provider
                    // sign-outs.
                    val settings: SharedPreferences = context!!.getSharedPreferences("user", 0)
                    val storedLoginType = settings.getString("login_type", "")
                    if (storedLoginType != "") {
                        loginType = storedLoginType
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

                // Only "FB" and "GOOGLE" trigger a provider sign-out; any other value goes
                // straight to clearing user data.
                if (loginType == "FB") {
                    LoginManager.getInstance().logOut()
                } else if (loginType == "GOOGLE") {
                    // The default sign-in options with the email scope added.
                    val options1 = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail().build()
                    val mGoogleSignInClient =
                        GoogleSignIn.getClient(context, options1)
                    // signOut returns a task that is not awaited, so user data is cleared and
                    // sign-in is started while it may still be running.
                    mGoogleSignInClient.signOut()
                }


                // Runs whatever the stored login type is. This branch sets no deepLinkPage and
                // posts nothing to either LiveData.
                AppHelper.instance.clearUserData(context!!)
                // The context is the application: sign-in starts in a new task that replaces the
                // screens shown.
                val intent = Intent(context, SignInActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                context.startActivity(intent)
            }
        }
    }
}
