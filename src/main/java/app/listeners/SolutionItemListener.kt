package app.listeners

import app.model.Solution

/** A textbook solution row was picked. */
interface SolutionItemListener {
    fun onItemClick(solution: Solution, position: Int)
}
