package app.prefs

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
    var chapterId: String = ""
    var topicId: String = ""
    var testId: String = ""
    var contentType: String = ""

    var userInfo: UserInfo? by AppState2::userInfo
    var authToken: String by AppState2::authToken
}
