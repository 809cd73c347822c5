/*
 * Asks the backend for the newest published version and, on the main thread, compares it with a
 * build number fixed in the code at 262, then either opens an UpdateDialog or sets
 * AppFlags.updateNotRequired. The Retrofit execute() call is synchronous and runs on whatever
 * dispatcher the caller uses. Only the UI work and the flag changes are moved to Dispatchers.Main.
 */
package app.ui.callbacks

import app.model.AppVersion
import app.prefs.AppFlags
import app.prefs.AppHelper
import com.rentalio.msvgolive.application.MSVGoApplication
import com.rentalio.msvgolive.framework.cloud.APIServices.AppUpdatedAPI
import com.rentalio.msvgolive.presentation.activities.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import update.UpdateDialog

class AppUpdateCheckJob(private val activity: HomeActivity) {

    suspend fun checkAppUpdate() {
        try {
            // The `!!` throws when no component is returned. That exception is caught at the end
            // and logged.
            val iAppRepository = MSVGoApplication.getAppComponent(activity.application as MSVGoApplication)!!
            val apiHolder = iAppRepository.apiHolder
            val appUpdateResponse: AppVersion? = if (apiHolder != null) {
                // A null anywhere in this chain, such as no service or no body, leaves the
                // response null, and then nothing is shown.
                apiHolder.mainClient.create(AppUpdatedAPI::class.java)?.getAppUpdateResponse()?.execute()?.body()
            } else {
                null
            }
            if (appUpdateResponse != null) {
                withContext(Dispatchers.Main) {
                    if (appUpdateResponse.code == 200) {
                        val latestVersion = appUpdateResponse.version
                        val currentVersion = 262
                        if (latestVersion > currentVersion) {
                            // Take version 270 as an example. With fromVersion 265 the dialog gets
                            // true and the flag becomes false. With fromVersion 250 it gets false.
                            if (appUpdateResponse.update == 2 && appUpdateResponse.fromVersion > currentVersion) {
                                AppFlags.updateNotRequired = false
                                UpdateDialog(activity, true)
                            } else {
                                // This branch leaves updateNotRequired at its earlier value.
                                UpdateDialog(activity, false)
                            }
                        } else {
                            AppFlags.updateNotRequired = true
                        }
                    } else {
                        AppFlags.updateNotRequired = true
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            withContext(Dispatchers.Main) {
                AppHelper.logException(e, activity)
            }
        }
    }
}
