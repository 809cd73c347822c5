package app.listeners

import app.model.Book
import app.model.CourseInfo

/** A book or course row was picked in the snap-to-solve lists. */
interface SnapSelectListener {
    fun onBookSelected(book: Book?) {}
    fun onCourseSelected(course: CourseInfo) = onCurriculumSelected(course)
    fun onCurriculumSelected(curriculum: CourseInfo?) {}
}
