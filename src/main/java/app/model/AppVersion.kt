package app.model

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Types are inferred as Int from the 0 initialisers.
 */
class AppVersion {

    @JsonKey("code")
    var code = 0

    @JsonKey("version")
    var version = 0

    @JsonKey("update")
    var update = 0

    @JsonKey("from_version")
    var fromVersion = 0
}
