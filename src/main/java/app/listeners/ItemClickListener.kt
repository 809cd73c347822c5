/*
 * Every member has a body, so an implementer overrides only what it needs. Four members only
 * forward: onItemClick, onQuizSelected, onQuizAttempted and onLearnInMinutesClicked pass their
 * arguments to another member, so overriding the target handles both names.
 */
package app.listeners

import app.model.QuizQuestion2
import app.model.TopicInfo
import v2.AttemptedIdList

/** Row events of the quiz and textbook lists handed to their adapter. */
interface ItemClickListener {
    fun onSolutionClicked(index: Int) {}
    /**
     * Copies the ids into a new ArrayList<String?> to fit onAttemptedTopics' nullable element
     * type; later changes to the copy leave attemptedTopicIds untouched.
     */
    fun onItemClick(attemptedTopicIds: ArrayList<String>, position: Int) = onAttemptedTopics(ArrayList<String?>(attemptedTopicIds), position)
    fun onQuizSelected(position: Int) = onQuestionSelected(position)
    fun onQuizAttempted(attemptedTopicIds: ArrayList<String>, attemptCount: Int, attemptedQuizIds: AttemptedIdList<String>) =
        setAttemptedTopics(attemptedTopicIds, attemptCount, attemptedQuizIds)
    /**
     * Resolves to the onTopicSelected overload taking QuizQuestion2?, not the TopicInfo one,
     * because question is a QuizQuestion2.
     */
    fun onLearnInMinutesClicked(position: Int, chapterId: String, topicId: String, question: QuizQuestion2) =
        onTopicSelected(position, chapterId, topicId, question)
    fun onSelectionChanged(position: Int) {}
    fun onTopicSelected(position: Int, subjectName: String, topicId: String, topicInfo: TopicInfo?) {}
    fun onTagListUpdated(newTags: ArrayList<String?>?, size: Int) {}
    fun onTagsLoaded(tags: ArrayList<String?>?, errorCode: Int, idList: v2.c_2<String?>?) {}
    fun onAttemptedTopics(attemptedTopics: ArrayList<String?>?, pos: Int) {}
    fun onTopicSelected(index: Int, subjectName: String, topicId: String, chapter: QuizQuestion2?) {}
    fun setAttemptedTopics(itemsList: ArrayList<String>, pos: Int, attemptedQuizIdList: AttemptedIdList<String>) {}
    fun onQuestionSelected(position: Int) {}
}
