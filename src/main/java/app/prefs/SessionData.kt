package app.prefs

/** The chapter a note is saved to and read from, with the note author's details. */
object SessionData {
    var chapterId: String by AppState::chapterId
    var chapterName: String by AppState::chapterName
    var bookId: String by AppState::bookId
    var bookName: String by AppState::bookName
    var subjectId: String by AppState::subjectId
    var board: String by AppState::boardName
    var grade: String by AppState::gradeName
    var userId: String = ""
    var userName: String = ""
    var schoolId: String = ""
    var classId: String = ""
    var sectionId: String = ""
    var academicYear: String = ""
}
