package app.fragments

import android.view.View
import android.widget.AdapterView

/**
 * Reloads the quiz questions when an entry other than the first one is selected in the filter spinner.
 */
internal class SpinnerItemSelectedListener(private val host: QuizFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {
        // Position 0 never triggers a reload or a filter change.
        if (position != 0) {
            host.quizDataBinding.progressBar.visibility = View.VISIBLE
            host.enableClearFilter()
            // The entry's text must parse as an Int. For example, "3" becomes 3, and non-numeric
            // text throws NumberFormatException.
            host.itemUnitTest = parent.getItemAtPosition(position).toString().toInt()
            host.getQuizQuestion(
                host.itemTopic,
                host.itemUnitTest,
                host.itemClassTest
            )
        }
    }
    override fun onNothingSelected(parent: AdapterView<*>) {}
}
