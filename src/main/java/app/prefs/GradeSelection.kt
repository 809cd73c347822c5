package app.prefs

/** Board and grade picked on the home screen's grade selector. */
object GradeSelection {
    var boardId: String = ""
    var gradeId: String = ""
}
