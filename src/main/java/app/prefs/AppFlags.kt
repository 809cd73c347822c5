package app.prefs

/** Flags and values that carry a deep link, a push or a server answer on to the screen that acts on it. */
object AppFlags {
    const val FIREBASE_DYNAMIC_DOMAIN = "https://links.example"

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
}
