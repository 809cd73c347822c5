/*
 * Turns the server's reply to a profile save into UI and stored state, chosen by response.code. On
 * 200, when online, it refreshes user details through UserDetailsFetchCoroutine on IO and stores
 * the name, board and grade names. It also sets isBoardUpdated or isGradeUpdated when the chosen
 * ids differ from AppState2.userInfo. Other codes hide progress and re-enable submit. 403, 400 and
 * 401 go to BoardDetailsDelegateTask, and any other code shows a non-null message in
 * SystemErrorPopup. run touches views, so it must be called on the main thread.
 */
package com.rentalio.msvgolive.presentation.activities

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.lifecycleScope
import app.videoplayer.SystemErrorPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model.ApiStatus
import app.fragments.ContextToastTask as AirplaneModeNotice
import app.ui.callbacks.BoardDetailsDelegateTask
import app.ui.callbacks.UserDetailsFetchCoroutine
import kotlin.jvm.internal.Ref
import app.prefs.AppHelper
import app.prefs.AppState2

class ProfileSaveResultHandler(private val response: ApiStatus, private val activity: BoardDetailsActivity) {
    fun run() {
        when (response.code) {
            200 -> {
                var isConnectedToNet: Boolean
                // Same airplane-mode and transport test as BoardDetailsActivity. When offline the
                // details refresh is skipped but the prefs below are still written.
                if (Settings.Global.getInt(activity.contentResolver, "airplane_mode_on", 0) != 0) {
                    isConnectedToNet = false
                    Handler(Looper.getMainLooper()).post(AirplaneModeNotice(activity, 1))
                } else {
                    val cm =
                        activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    isConnectedToNet = if (Build.VERSION.SDK_INT >= 29) {
                        cm.getNetworkCapabilities(cm.activeNetwork)?.run {
                            hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                    hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        } ?: false

                    } else {
                        cm.activeNetworkInfo?.run {
                            isConnectedOrConnecting
                        } ?: false
                    }
                }
                if (isConnectedToNet) {
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        UserDetailsFetchCoroutine(activity).invoke()
                    }
                }
                AppHelper.putStringPref(
                    activity,
                    "userName",
                    "userName",
                    activity._view.answerInput.text.toString()
                )
                AppHelper.putStringPref(
                    activity,
                    "boardName",
                    "boardName",
                    activity.selectedBoardName
                )
                AppHelper.putStringPref(
                    activity,
                    "gradeName",
                    "gradeName",
                    activity.selectedGradeName
                )
                // Compares against the ids currently held in AppState2.userInfo. Only a differing
                // id sets the flag, and nothing here clears it.
                if (activity.selectedBoardId != AppState2.userInfo?.boardId) {
                    AppHelper.putBooleanPref(
                        activity,
                        "isBoardUpdated",
                        true,
                        ""
                    )
                }
                if (activity.selectedGrade != AppState2.userInfo?.gradeId) {
                    AppHelper.putBooleanPref(
                        activity,
                        "isGradeUpdated",
                        true,
                        ""
                    )
                }
            }
            // 403, 400 and 401 map to BoardDetailsDelegateTask modes 1, 2 and 0, and each one re-enables
            // submit.
            403 -> {
                activity.hideProgress()
                // The response is wrapped in a Ref.ObjectRef because BoardDetailsDelegateTask
                // takes it in that form.
                activity.runOnUiThread(BoardDetailsDelegateTask(activity, Ref.ObjectRef<Any>().apply { element = response }, 1))
                activity.enableSubmitButton()
            }
            400 -> {
                activity.hideProgress()
                activity.runOnUiThread(BoardDetailsDelegateTask(activity, Ref.ObjectRef<Any>().apply { element = response }, 2))
                activity.enableSubmitButton()
            }
            401 -> {
                activity.hideProgress()
                activity.runOnUiThread(BoardDetailsDelegateTask(activity, Ref.ObjectRef<Any>().apply { element = response }, 0))
                activity.enableSubmitButton()
            }
            else -> {
                activity.hideProgress()
                activity.enableSubmitButton()
                // A null message skips the popup, leaving only the progress and submit reset.
                response.message?.let {
                    SystemErrorPopup(activity, it, activity)
                }
            }

        }

    }
}
