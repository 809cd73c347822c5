/*
 * Gson body sending a nullable list of name and value settings.
 */
package app.requests

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class SettingsRequest(
    @SerializedName("settings") val settings: ArrayList<Setting>?
) {
    /**
     * One setting entry, in which only the name may be null.
     */
    class Setting(
        @SerializedName("setting_name") val settingName: String?,
        @SerializedName("setting_value") val settingValue: String
    )
}
