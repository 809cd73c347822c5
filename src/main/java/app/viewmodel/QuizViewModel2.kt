/*
 * Holds a quiz session's counters and the quiz list LiveData. It also keeps the screen Context
 * that the loaders cast to reach the application's cloud component.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.QuizData
import kotlin.jvm.internal.Ref

class QuizViewModel2(val context: Context) : ViewModel() {
    var quizIndex: Int = 0
    var selectedIndex: Int = -1
    var correctCount: Int = 0
    var wrongCount: Int = 0
    var skippedCount: Int = 0
    var totalCount: Int = 0
    var quizListLiveData: MutableLiveData<QuizData?> = MutableLiveData()

    // The quiz screen's names for the result upload and the next quiz's questions.
    suspend fun sendQuizData(uniqueId: String, userId: Long, totalQuestions: Int, userName: String, quizData: QuizData?) =
        SendQuizDataCoroutine(this, uniqueId, Ref.LongRef().also { it.element = userId }, totalQuestions, Ref.ObjectRef<String>().also { it.element = userName }, quizData)
    /**
     * Passes uniqueId on as the subject id; the load switches to the IO dispatcher before
     * fetching.
     */
    suspend fun callQuizList(uniqueId: String?) = CallQuizListCoroutine(this, uniqueId)
}
