/*
 * Q&A row callbacks; all six default to no-ops, so an adapter may call any of them whatever the
 * implementer overrides.
 */
package app.listeners

import app.model.Solution

/** Row events of the textbook Q&A list. */
interface QaClearListener {
    fun onQuestionClicked(question: Solution, position: Int) {}
    fun onQuestionClick(question: Solution, position: Int) {}
    fun onShareClicked(solution: Solution) {}
    fun onVideoSelected(solution: Solution, index: Int) {}
    fun onItemClick(solution: Solution, position: Int) {}
    fun onItemSelected(solution: Solution) {}
}
