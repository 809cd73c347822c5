/*
 * Holds, as process-wide mutable singletons, the ids and names of the content being viewed, plus
 * many alias properties. An alias declared `by this::x` or `by AppState2::x` keeps no value of its
 * own: each read or write goes straight to x. chapterId and chapterPath both use DEFAULT_STATE,
 * and bookId backs selectedBookId, userId and socialId. The user and token names here are the same
 * values that AppState2 holds. Nothing here resets a field; each one keeps its value until a
 * caller overwrites it.
 */
package app.prefs

import app.model.AppBanners
import app.model.AppConfigData
import app.model.ChapterTopic
import app.model.UserInfo

/** The content the user is looking at (board, grade, subject, book or curriculum, chapter, topic). */
object AppState {
    var boardId: String = ""
    var gradeId: String = ""
    var subjectId: String = ""
    var subjectName: String = ""
    var isBook: Boolean = false
    var bookId: String = ""
    var bookName: String = ""
    var curriculumId: String = ""
    /** The chapter's id; Java helpers read it as DEFAULT_STATE. */
    @JvmField
    var DEFAULT_STATE: String = ""
    /**
     * Setting chapterId = "c1" makes DEFAULT_STATE and chapterPath read "c1" too.
     */
    var chapterId: String by this::DEFAULT_STATE
    var topicId: String = ""
    var testId: String = ""
    var contentType: String = ""

    var userInfo: UserInfo? by AppState2::userInfo
    var authToken: String by AppState2::authToken

    var boardName: String = ""
    var gradeName: String = ""
    var curriculumName: String = ""
    var chapterName: String = ""
    var chapterRoman: String = ""
    var chapterNotesUrl: String = ""
    var chapterPath: String by this::DEFAULT_STATE
    var assetId: String = ""
    var assetName: String = ""
    var textbookId: String = ""
    var textbookName: String = ""
    var defaultBookId: String = ""
    var duration: Long = 0L
    var autoPlayTopicId: String = ""
    var autoPlaySeekPosition: Long = 0L
    var topic: String by this::topicId
    /** The grade the live classes page is opened for: the user's. */
    val liveGrade: String get() = userInfo?.gradeName.orEmpty()
    var useNewUrl: Boolean by this::isBook
    var isBannerRestricted: Boolean = false
    /**
     * platform is the only String here whose default is not empty.
     */
    var platform: String = "android"

    /** Whether the content is a book (else a curriculum). */
    var hasBook: Boolean by this::isBook
    var hasBookId: Boolean by this::isBook
    var isBookBased: Boolean by this::isBook
    var isBookMode: Boolean by this::isBook
    var isBookSelected: Boolean by this::isBook
    var isLoggedIn: Boolean by this::isBook
    var isSocialLogin: Boolean by this::isBook

    var selectedBookId: String by this::bookId
    var userId: String by this::bookId
    var socialId: String by this::bookId
    var selectedCurriculumId: String by this::curriculumId
    var guestId: String by this::curriculumId
    var mobileNumber: String by this::curriculumId
    var standardId: String by this::chapterName
    var mediumId: String by this::subjectName
    var board: String by this::boardName
    var grade: String by this::gradeName
    var selectedTopicId: String by this::topicId
    var selectedTestId: String by this::testId
    var displayType: String by this::contentType

    /** The chapter's topics. */
    var topicList: List<ChapterTopic>? = null
    /**
     * These are the same list reference as topicList; assigning null through any of the three
     * clears all three.
     */
    var chapterTopics: List<ChapterTopic>? by this::topicList
    var topics: List<ChapterTopic>? by this::topicList

    /**
     * Writes go through to AppState2, so setting token here also changes accessToken, userToken
     * and authToken, both here and in AppState2.
     */
    var user: UserInfo? by AppState2::userInfo
    var appConfig: AppConfigData? by AppState2::appConfig
    var banners: AppBanners? by AppState2::appBanners
    var country: String by AppState2::countryCode
    var token: String by AppState2::authToken
    var accessToken: String by AppState2::authToken
    var userToken: String by AppState2::authToken
    /** The bearer token the continue-watching record is sent with. */
    val CONTINUE_WATCH: String get() = AppState2.authToken
}
