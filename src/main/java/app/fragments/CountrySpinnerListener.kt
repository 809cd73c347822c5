/*
 * Reacts to a spinner selection by matching the chosen label to a topic name and asking the owning
 * QuizFragment to reload questions for that topic id, keeping its current unit-test and class-test
 * filters.
 */
package app.fragments

import android.view.View
import android.widget.AdapterView
import app.model.ChapterTopic

class CountrySpinnerListener(val owner: QuizFragment, val countries: List<ChapterTopic>) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, l: Long) {
        // Position 0 is ignored, so selecting it never triggers a reload.
        if (pos != 0) {
            owner.quizDataBinding.valueText.visibility = View.VISIBLE
            owner.enableClearFilter()
            val selectedTopicName = parent.getItemAtPosition(pos).toString()
            for (quizTopic in countries) {
                if (selectedTopicName == quizTopic.topicName) {
                    owner.itemTopic = quizTopic.topicId
                    owner.getQuizQuestion(owner.itemTopic, owner.itemUnitTest, owner.itemClassTest)
                    break
                }
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) {}
}
