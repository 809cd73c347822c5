/*
 * Each method has a default, so an implementer overrides only the events it handles; the rest do
 * nothing.
 */
package app.ui.callbacks

import app.model.QuizQuestion2

/** Topic suggestions of the quiz list. */
interface QuizOptionCallback {
    /**
     * A null list becomes empty and null entries are dropped, so ["a", null, "b"] reaches
     * showSuggestedTopicVideo as ["a", "b"] with pos unchanged.
     */
    fun onAttemptedTopics(attemptedTopics: ArrayList<String?>?, pos: Int) =
        showSuggestedTopicVideo(ArrayList(attemptedTopics.orEmpty().filterNotNull()), pos)
    fun onTopicSelected(index: Int, subjectName: String, topicId: String, chapter: QuizQuestion2?) {}
    fun showSuggestedTopicVideo(itemTopicName: ArrayList<String>, selectedPosition: Int) {}
    fun playSuggestedVideo(itemTopicCode: Int, currentPlayingVideoId: String, toptic_id: String, clsQuizQuestion: QuizQuestion2) {}
}
