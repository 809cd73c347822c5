/*
 * Loads the current user's details for the home screen and stores them. execute fetches them by
 * AppState2.userId and hands a non-null reply to UserDetailsSaveCoroutine on the main dispatcher.
 * Any exception from the lookup or that save step goes to UserDetailsErrorCoroutine. On code 200
 * the save step updates AppState2, copies known settings into tag fields, reloads grades and
 * writes the token and payload to the "user" preferences; every other code builds a
 * SystemErrorPopup.
 */
package app.fragments

import com.google.gson.Gson
import com.rentalio.msvgolive.application.MSVGoApplication
import com.rentalio.msvgolive.presentation.fragments.FragmentHome
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.LoginResponse
import app.prefs.AppHelper
import app.prefs.AppState2
import app.videoplayer.SystemErrorPopup

class UserDetailsCoroutine(private val fragment: FragmentHome) {

    /**
     * No dispatcher is chosen here, so getUserDetails runs on the caller's context, and a null
     * response ends silently.
     */
    suspend fun execute() {
        try {
            // A null activity or a null component throws here and is caught below, like failures
            // in the save step inside the try.
            val cloudRepository = MSVGoApplication.getAppComponent(fragment.activity?.application as MSVGoApplication)!!

            val response: LoginResponse? = cloudRepository.getUserDetails(AppState2.userId, false)

            if (response != null) {
                withContext(Dispatchers.Main) {
                    UserDetailsSaveCoroutine(fragment, response).execute()
                }
            }

        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                UserDetailsErrorCoroutine(fragment, e).execute()
            }
        }
    }

    class UserDetailsSaveCoroutine(
        private val fragment: FragmentHome,
        private val response: LoginResponse?
    ) {
        suspend fun execute() {

            val user = FragmentHome.REQUEST_CODE_DEFAULT

            // The type allows a null response, hence the ?. calls; a null code falls to else,
            // where a null message shows nothing.
            when (response?.code) {

                200 -> {
                    AppState2.authToken = response.authToken
                    AppState2.userInfo = response.userPayload

                    // Each known key sets one field on AppState2.userInfo: country sets tagTwo,
                    // city tagOne, external_id tagThree, restore_id tagFour, display_lang
                    // tagSeven, state_id tagFive and state_name tagSix. Unknown keys are ignored,
                    // and a repeated key keeps its last value.
                    val userSettings = response.userPayload?.userSettings
                    if (userSettings != null) {
                        for (i in userSettings.indices) {
                            val gson = Gson()

                            if (userSettings[i].key == "country") {
                                AppState2.userInfo?.tagTwo = userSettings[i].value
                            }
                            if (userSettings[i].key == "city") {
                                AppState2.userInfo?.tagOne = userSettings[i].value
                            }
                            if (userSettings[i].key == "external_id") {
                                AppState2.userInfo?.tagThree = userSettings[i].value
                            }
                            if (userSettings[i].key == "restore_id") {
                                AppState2.userInfo?.tagFour = userSettings[i].value
                            }
                            if (userSettings[i].key.equals("display_lang")) {
                                AppState2.userInfo?.tagSeven = userSettings[i].value
                            }
                            if (userSettings[i].key == "state_id") {
                                AppState2.userInfo?.tagFive = userSettings[i].value
                            }
                            if (userSettings[i].key == "state_name") {
                                AppState2.userInfo?.tagSix = userSettings[i].value
                            }
                            if (userSettings[i].key.equals("active_grades")) {
                                // The active_grades value is JSON that Gson parses into
                                // HashMapTypeToken's type; malformed JSON throws and reaches the
                                // catch in execute.
                                AppState2.userInfo?.activeGrades = gson.fromJson(userSettings[i].value, HashMapTypeToken().type)
                            }
                        }
                    }

                    // This is called after the loop, so activeGrades is already set when it runs.
                    fragment.loadSelectedGrades()

                    val mContext = fragment.requireActivity()
                    val authToken = response.authToken

                    // Token and payload go to the same "user" file (mode 0 is MODE_PRIVATE) in two
                    // commits, each written synchronously on the main thread; a failure is only
                    // printed.
                    try {
                        val prefs = mContext.getSharedPreferences("user", 0)
                        val editor = prefs.edit()
                        editor.putString("user_auth_token", authToken)
                        editor.commit()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // The payload is stored as Gson JSON of the same userPayload object just
                    // placed in AppState2.
                    val userPayload = Gson().toJson(response.userPayload)
                    val mContext1 = fragment.requireActivity()

                    try {
                        val prefs = mContext1.getSharedPreferences("user", 0)
                        val editor = prefs.edit()
                        editor.putString("user_payload", userPayload)
                        editor.commit()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Codes 400, 401, 402, 404 and 406, and any other non-200 code, all build a
                // SystemErrorPopup from the server message.
                400 -> {
                    response?.message?.let {
                        SystemErrorPopup(fragment.requireContext(), it, fragment)
                    }
                }

                401 -> {
                    response?.message?.let {
                        SystemErrorPopup(fragment.requireContext(), it, fragment)
                    }
                }

                402 -> {
                    response?.message?.let {
                        SystemErrorPopup(fragment.requireContext(), it, fragment)
                    }
                }

                404 -> {
                    response?.message?.let {
                        SystemErrorPopup(fragment.requireContext(), it, fragment)
                    }
                }

                406 -> {
                    response?.message?.let {
                        SystemErrorPopup(fragment.requireContext(), it, fragment)
                    }
                }

                else -> {
                    response?.message?.let {
                        SystemErrorPopup(fragment.requireContext(), it, fragment)
                    }
                }
            }

        }
    }

    class UserDetailsErrorCoroutine(
        private val fragment: FragmentHome,
        private val exception: Exception
    ) {
        /**
         * Logging needs a context, so the exception is dropped once the fragment is detached.
         */
        suspend fun execute() {
            fragment.context?.let {
                AppHelper.logException(exception, it)
            }
        }
    }
}
