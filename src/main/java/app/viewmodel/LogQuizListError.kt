package app.viewmodel

import app.prefs.AppHelper

/**
 * Reports a failure while loading the quiz list.
 */
fun LogQuizListError(viewModel: QuizViewModel2, e: Exception) {
    if (viewModel.context != null) {
        // Called on Main from the catch block in FetchQuizList.
        AppHelper.logException(e, viewModel.context)
    }
}
