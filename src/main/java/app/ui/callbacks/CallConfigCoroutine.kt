/*
 * Fetches the app configuration for AppState2.countryCode through the application component, then
 * parses the response body as JSON on the main thread and stores the result in AppState2. Any
 * failure, including a parse error, is logged on the main thread.
 */
package app.ui.callbacks

import com.google.gson.Gson
import com.google.gson.JsonParser
import app.model.AppConfigData
import app.prefs.AppHelper
import app.prefs.AppState2
import com.rentalio.msvgolive.application.MSVGoApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BaseActivity.callConfigApi() {
    try {
        val appComponent = MSVGoApplication.getAppComponent(application as MSVGoApplication)!!
        val call = appComponent.getConfig(
            AppState2.countryCode
        )
        val result = call?.execute()
        if (call != null) {
            // Errors thrown while parsing are handled by the outer catch
            withContext(Dispatchers.Main) {
                val response =
                    JsonParser.parseString(result?.body().toString()).asJsonObject
                // A missing "code" or "data" key makes these accessors throw, so the catch logs it
                // and state stays untouched.
                val code = response["code"].asInt
                val data = response["data"].asJsonObject
                // The config is stored only for code 200 with a non-empty data object; otherwise
                // isConfigLoaded keeps its previous value.
                if (code == 200 && !data.entrySet().isEmpty()) {
                    AppState2.appConfig = Gson().fromJson(
                        data.toString(),
                        AppConfigData::class.java
                    )
                    AppState2.isConfigLoaded = true
                }
            }
        }
    } catch (ex: Exception) {
        withContext(Dispatchers.Main) {
            AppHelper.instance.logException(
                ex,
                this@callConfigApi
            )
        }
    }
}
