/*
 * Callbacks for a picked book or course row, each given the row position; every method has an
 * empty default, so an implementer overrides only those it needs.
 */
package app.di

import app.model.Book
import app.model.CourseInfo

/** A book or curriculum row was picked. */
interface BookListener {
    fun onBookSelected(position: Int, book: Book) {}
    fun onCourseSelected(position: Int, course: CourseInfo) {}
    fun onBookClick(position: Int, book: Book) {}
    fun onBookLongClick(position: Int, course: CourseInfo) {}
    fun onBookClicked(position: Int, book: Book) {}
    fun onCurriculumClicked(position: Int, course: CourseInfo) {}
}
