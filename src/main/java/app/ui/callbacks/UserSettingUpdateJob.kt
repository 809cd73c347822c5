/*
 * Saves the user's chosen country, city and school in two backend calls from a
 * SchoolDetailsActivity. The settings call runs first and its result is handled on the main
 * thread. The school update follows. Each successful call updates AppState.userInfo, and
 * preferences are written only when both calls succeed.
 */
package app.ui.callbacks

import com.rentalio.msvgolive.application.MSVGoApplication
import com.rentalio.msvgolive.presentation.activities.SchoolDetailsActivity
import app.prefs.AppHelper
import app.prefs.AppState
import app.requests.SchoolRequest
import app.requests.SettingsRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SchoolDetailsActivity.callUserUpdateSettingApi() {
    try {
        // The country and city go in one request as two settings named "country" and "city", in
        // that order.
        val countryNameSetting = SettingsRequest.Setting(settingName = "country", settingValue = countryName)
        val citySetting = SettingsRequest.Setting(settingName = "city", settingValue = cityName)
        val settings = arrayListOf<SettingsRequest.Setting>()
        settings.add(countryNameSetting)
        settings.add(citySetting)
        val schoolRequestBody = SettingsRequest(settings)

        // The same component serves both the settings and the school update
        val appComponent = (application as MSVGoApplication).getAppComponent()!!
        val apiService =
            appComponent.updateUserSettings(
                "Bearer " + AppState.token,
                schoolRequestBody
            )
        // A null settings result hides the loader and returns early, so the school update is never
        // sent.
        if (apiService == null) {
            withContext(Dispatchers.Main) {
                SchoolDetailsActivity.hideLoader(this@callUserUpdateSettingApi)
            }
            return
        }
        withContext(Dispatchers.Main) {
            SchoolDetailsActivity.hideLoader(this@callUserUpdateSettingApi)
            // A 200 stores the country in tagTwo and the city in tagOne. A 401, 403 or 400 is
            // passed on as 0, 1 or 2. Any other code only hides the loader.
            if (apiService.code == 200) {
                AppState.userInfo?.tagTwo = countryName
                AppState.userInfo?.tagOne = cityName
            } else if (apiService.code == 401) {
                runOnUiThread(SchoolDetailsTask(this@callUserUpdateSettingApi, apiService, 0))
            } else if (apiService.code == 403) {
                runOnUiThread(SchoolDetailsTask(this@callUserUpdateSettingApi, apiService, 1))
            } else if (apiService.code == 400) {
                runOnUiThread(SchoolDetailsTask(this@callUserUpdateSettingApi, apiService, 2))
            }
        }

        // The school update is sent whatever status the settings call returned, for example after
        // a 401.
        val schoolRequest = SchoolRequest(school_id = schoolIndex)
        val updateSchool = appComponent.updateSchool(
            "Bearer " + AppState.token,
            schoolRequest
        )
        if (updateSchool != null) {
            withContext(Dispatchers.Main) {
                SchoolDetailsActivity.hideLoader(this@callUserUpdateSettingApi)
            }
            // These checks run in the calling coroutine context. The error handlers are posted
            // with runOnUiThread and use the same 0/1/2 mapping.
            if (updateSchool.code == 200) {
                AppState.userInfo?.schoolName = schoolName
                AppState.userInfo?.schoolId = schoolIndex
            } else if (updateSchool.code == 401) {
                runOnUiThread(SchoolErrorRunnable(this, updateSchool, 0))
            } else if (updateSchool.code == 403) {
                runOnUiThread(SchoolErrorRunnable(this, updateSchool, 1))
            } else if (updateSchool.code == 400) {
                runOnUiThread(SchoolErrorRunnable(this, updateSchool, 2))
            }
        }
        // If settings return 200 and the school returns 400, userInfo keeps the new country and
        // city, but no preference is written and nothing is refreshed.
        if (apiService.code == 200 && updateSchool != null && updateSchool.code == 200) {
            val helper = AppHelper
            // In each call the file name and the key are the same string.
            helper.putStringPref(this@callUserUpdateSettingApi, "countryName", "countryName", countryName)
            helper.putStringPref(this@callUserUpdateSettingApi, "selectedCity", "selectedCity", cityName)
            helper.putStringPref(this@callUserUpdateSettingApi, "selectedSchool", "selectedSchool", schoolName)
            SchoolDetailsActivity.refreshSchoolDetails(this@callUserUpdateSettingApi)
        }
    } catch (e: Exception) {
        // Covers failures from either call: the loader is hidden and the exception logged on the
        // main thread.
        withContext(Dispatchers.Main) {
            SchoolDetailsActivity.hideLoader(this@callUserUpdateSettingApi)
            AppHelper.logException(
                e,
                this@callUserUpdateSettingApi
            )
        }
    }
}
