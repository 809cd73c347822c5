package app.requests

import com.google.gson.annotations.SerializedName as b_2
import java.util.ArrayList

/**
 * The whole list may be null. Within each entry only settingName may be null.
 */
class SettingsRequest(
    @b_2("settings") val settings: ArrayList<Setting>?
) {
    class Setting(
        @b_2("setting_name") val settingName: String?,
        @b_2("setting_value") val settingValue: String
    )
}
