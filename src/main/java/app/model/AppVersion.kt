/*
 * Four integer fields read from an app-version JSON object; each stays 0 when its key is absent.
 */
package app.model

import com.google.gson.annotations.SerializedName

class AppVersion {

    @SerializedName("code")
    var code = 0

    @SerializedName("version")
    var version = 0

    @SerializedName("update")
    var update = 0

    @SerializedName("from_version")
    var fromVersion = 0
}
