package app.viewmodel

import app.prefs.AppHelper

/**
 * Reports a failure while sending the quiz result.
 */
fun LogSendQuizError(viewModel: QuizViewModel2, e: Exception) {
    if (viewModel.context != null) {
        // Called on Main from the catch block in SendQuizData.
        AppHelper.logException(e, viewModel.context)
    }
}
