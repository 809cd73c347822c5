/*
 * Fetches user data from the application's cloud repository inside a coroutine. On the main thread
 * it hands the data to ResultDispatcher, or passes any exception to ErrorHandler; when no data
 * comes back, it only hides the loader.
 */
package app.fragments

import com.rentalio.msvgolive.application.MSVGoApplication
import com.rentalio.msvgolive.presentation.activities.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TodaysUserDataLoader(private val fragment: QuizFragment) {

    suspend fun load() {
        try {
            // A missing activity or component throws here, and the catch below handles it.
            val cloudRepository = MSVGoApplication.getAppComponent(fragment.activity?.application as MSVGoApplication)!!
            val data = cloudRepository.getTodaysUserData()
            if (data != null) {
                withContext(Dispatchers.Main) {
                    ResultDispatcher(data, fragment).dispatch()
                }
            } else {
                (fragment.context as HomeActivity).hideLoader()
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                ErrorHandler(fragment, e).handle()
            }
        }
    }
}
