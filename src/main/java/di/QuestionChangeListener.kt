package di

/** Next/back of the rapid-revise question player. */
interface QuestionChangeListener {
    fun onQuestionChanged()
}
