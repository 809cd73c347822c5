/*
 * Gathers chapter and topic pick callbacks; each defaults to a no-op, so an implementer overrides
 * only those its list calls.
 */
package app.listeners

import app.model.ChapterDetails
import kotlinx.coroutines.Job

/** A chapter or topic of the chapter list was picked. */
interface ChapterListener {
    fun onChapterNameClicked(chapter: ChapterDetails, topicId: String) {}
    fun onChapterClick(chapter: ChapterDetails, topicId: String) {}
    fun onChapterClicked(chapter: ChapterDetails, topicId: String) {}
    /**
     * Unlike attachJob, this accepts a null Job.
     */
    fun onTopicClick(topicItem: Job?) {}
    fun attachJob(topicItem: Job) {}
    fun setClickedPositions(list: ArrayList<Int>) {}
    fun onListUpdated(position: ArrayList<Int>) {}
}
