package app.prefs

import app.model.HomeApiResponse
import types.ContentType

/** Flags and values that carry a deep link, a push or a server answer on to the screen that acts on it. */
object AppFlags {
    const val FIREBASE_DYNAMIC_DOMAIN = "https://links.example"

    /** The dynamic-link domain prefix, under the names the link builders use. */
    const val domainPrefix = FIREBASE_DYNAMIC_DOMAIN
    const val domainUriPrefix = FIREBASE_DYNAMIC_DOMAIN
    const val dynamicLinkDomain = FIREBASE_DYNAMIC_DOMAIN
    const val linkDomain = FIREBASE_DYNAMIC_DOMAIN
    const val flag = FIREBASE_DYNAMIC_DOMAIN

    var deepLinkPage: String = ""
    var deepLinkPending: Boolean = false
    var deepLinkReceived: Boolean = false
    var openChapter: Boolean = false
    var openChapterTest: Boolean = false
    var boardId: String = ""
    var gradeId: String = ""
    var chapterNo: String = ""
    var assetId: String = ""
    var testSeriesId: String = ""
    var qaPageNo: String = ""
    var questionNo: String = ""
    var gameId: String = ""
    var plan: String = ""
    var userDetailsPage: String = ""
    var coupon: String = ""
    var term: String = ""
    var teacherId: String = ""
    var videoId: String = ""
    var isVideoLive: String = ""
    var teacherName: String = ""
    var liveGradeId: String = ""
    var liveGradeName: String = ""
    var source: String = ""

    var countryName: String = ""
    var regionName: String = ""
    var region: String = ""
    var city: String = ""

    var title: String = ""
    var heading: String = ""
    var description: String = ""
    var payNowLabel: String = ""
    var dismissLabel: String = ""
    var timerFlag: String = ""

    // The live class a link or push opens, as the live-learning screen reads it.
    var pendingTeacherId: String by this::teacherId
    var pendingVideoId: String by this::videoId
    var pendingIsLive: String by this::isVideoLive
    var pendingTeacherName: String by this::teacherName
    var pendingGradeId: String by this::liveGradeId
    var pendingGradeName: String by this::liveGradeName
    var pendingPurchase: Boolean = false

    // The premium page's plan, coupon, term and details page (set by a link, a banner or a popup).
    var planCode: String by this::plan
    var bannerPlan: String by this::plan
    var couponCode: String by this::coupon
    var bannerCoupon: String by this::coupon
    var bannerTerm: String by this::term
    var bannerUserDetailsPage: String by this::userDetailsPage
    var pendingLabel: String = ""
    var navigateTokenPending: Boolean = false

    // The timer push, as the notification shows it.
    var header: String by this::heading
    var subheader: String by this::description
    var cancelButtonText: String by this::dismissLabel
    var okButtonText: String by this::payNowLabel
    var showProgress: String by this::timerFlag
    var imageUrl: String = ""
    var timerEndTime: String = ""
    var startTime: String = ""

    // The asset, page and ids the chapter screens open on.
    var pendingAssetId: String by this::assetId
    var selectedAssetId: String by this::assetId
    var pageNumber: String by this::qaPageNo
    var selectedPageNo: String by this::qaPageNo
    var selectedPage: String by this::qaPageNo
    var questionUrl: String by this::questionNo
    var chapterIndex: String = ""
    var quizTopicId: String = ""
    var pendingQuizId: String = ""
    var selectedQuestionId: String = ""
    var openSelectedQuestion: Boolean = false
    var pendingSelect: Boolean = false
    var bookName: String = ""

    /** Where the user came from, sent as the "Source" of analytics events. */
    var sourceScreen: String by this::source
    var pageSource: String by this::source
    var launchPoint: String by this::source
    var flowType: String by AppState::contentType
    var isFromSearch: Boolean = false
    var isTracked: Boolean = false
    var isFromContentTile: Boolean = false

    // Board, grade and topic overrides of the chapter screens.
    var overrideEnabled: Boolean = false
    var overrideBoardId: String = ""
    var overrideGradeId: String = ""
    var overrideTopicId: String = ""
    var isOverride: Boolean = false
    var isCustomContent: Boolean = false
    var isCustomSelection: Boolean = false
    var customBoardId: String = ""
    var customGradeId: String = ""
    var useAltBoard: Boolean = false
    var altBoardId: String = ""
    var altGradeId: String = ""
    var useSharedFilter: Boolean = false
    var sharedTopicId: String = ""
    var sharedSubjectId: String = ""
    var sharedChapterId: String = ""
    var useSelectedGradeBoard: Boolean = false
    var selectedBoardId: String = ""
    var selectedGradeId: String = ""
    var boardIdOverride: String = ""
    var gradeIdOverride: String = ""
    var useSelectedBoard: Boolean = false

    /** The home response kept between loads; cleared to force a reload. */
    var home: HomeApiResponse? = null
    /** Icon URL per book id and grade id. */
    var iconMap: HashMap<String, String>? = HashMap()

    /** The screen shown in the main screen's content area. */
    var contentType: ContentType? = null
    var currentContentType: ContentType? by this::contentType

    /** The search text; tapped results save it as a recent keyword. */
    var searchText: String = ""
    var searchKeyword: String by this::searchText
    var recentKeyword: String by this::searchText
    var lastSearch: String by this::searchText

    /** The app's share link. */
    @JvmField
    var appShareLink: String = ""
    var dynamicLink: String by this::appShareLink
    @JvmField
    var shareUrl: String = ""

    /** The video's decryption key. */
    var key: String = ""
    var videoKey: String by this::key
    var KEY: String by this::key

    /** The app's external files directory. */
    var storageDir: String = ""
    var storagePath: String by this::storageDir

    // Inter-school challenge.
    /** Set while a game is played from the inter-school challenge. */
    var isInterChallengeActive: Boolean = false
    var isInterSchool: Boolean by this::isInterChallengeActive
    var isInterschool: Boolean by this::isInterChallengeActive
    var isInterSchoolChallenge: Boolean by this::isInterChallengeActive
    var interSchoolEnabled: Boolean = false
    /** Set when school details are opened from the challenge, which they then return to. */
    @JvmField
    var openedSchoolDetailsFromChallenge: Boolean = false
    var isInterSchoolFlow: Boolean by this::openedSchoolDetailsFromChallenge
    var openInterSchoolChallenge: Boolean by this::openedSchoolDetailsFromChallenge
    var backPressed: Boolean = false
    /** The math review's leaderboard tap: the challenge opens with its app bar collapsed onto the leaderboard. */
    var openLeaderboard: Boolean by this::collapseAppBar
    /** The math review shows the Math IQ while a game is played from the challenge. */
    var useMiq: Boolean by this::isInterChallengeActive
    var gameTime: Int = 0
    var gameTotalTime: Int = 0
    var isTablet: Boolean = false

    // Registration location (from the board list's response headers).
    var registrationCountry: String by this::countryName
    var registrationRegion: String by this::region
    var state: String by this::regionName

    // Sign-up attribution.
    var signupSource: String = ""
    var signupCampaign: String = ""
    var signupMedium: String = ""
    var signupContent: String = ""

    // Onboarding and profile screens (the fields keep the JVM setters apart from boardSelected's).
    @JvmField
    var isBoardSelected: Boolean = false
    @JvmField
    var isGradeSelected: Boolean = false
    var boardSelected: Boolean = false
    var gradeSelected: Boolean = false
    var languageSelected: Boolean = false
    var isLanguageChanged: Boolean = false
    var stateSelected: Boolean = false
    var boardPreselected: Boolean = false
    var gradePreselected: Boolean = false
    var isEditFromBoard: Boolean = false
    var forceRefresh: Boolean = false
    var collapseAppBar: Boolean = false
    var clickNoResult: Boolean = false
    var updateNotRequired: Boolean = false

    // Main screen.
    var sessionPending: Boolean = false
    var sessionActive: Boolean = false
    var startupMode: Int = 0
    var pendingDynamicLink: Boolean = false
    var shouldRefresh: Boolean = false
    @JvmField
    var openPremiumFromReview: Boolean = false

    // Chapter, quiz and video screens.
    var isResourcePage: Boolean = false
    var isResourceFlow: Boolean by this::isResourcePage
    var isTextbookQna: Boolean = false
    var chapterListingFlag: Boolean = false
    var isAssessmentTab: Boolean = false
    var openedFromQuickAccess: Boolean = false
    var askQuestionTapped: Boolean by Globals::pendingSolveDoubts
    var bottomNavHidden: Boolean = false
    var exitPopupEnabled: Boolean = false
    var useFullUrl: Boolean = false
    var shouldReloadPage: Boolean = false
    var isQuizScreenOpen: Boolean = false
    @JvmField
    var attemptLimitHandled: Boolean = false
    var isPlayerReadyToShowVideosAndPinArrows: Boolean = false
    var isVideoClicked: Boolean = false
    var hideAudioOptions: Boolean = false
    var loadVideoOnStart: Boolean = true
    var skipPlayerResume: Boolean = false
    var playbackLimitReached: Int = 0
    var upgradeClicked: Boolean = false
    var upgradeShown: Boolean = false
    @JvmField
    var toastActive: Boolean = false
}
