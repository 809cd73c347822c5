/*
 * Handles quiz filter spinner picks. Any entry past position 0 becomes the class-test filter,
 * shows the footer, enables clearing and reloads questions with the topic, unit-test and
 * class-test filters; position 0 does nothing.
 */
package app.fragments

import android.view.View
import android.widget.AdapterView

class SpinnerSelectionListener(private val quizFragment: QuizFragment) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
        if(pos != 0){
            quizFragment.enableClearFilter()
            quizFragment.quizDataBinding.footerText.visibility = View.VISIBLE
            quizFragment.itemClassTest = parent.getItemAtPosition(pos).toString()
            quizFragment.getQuizQuestion(quizFragment.itemTopic, quizFragment.itemUnitTest, quizFragment.itemClassTest)
        }

    }

    override fun onNothingSelected(parent: AdapterView<*>) {
    }

}
