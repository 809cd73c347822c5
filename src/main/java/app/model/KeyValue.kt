package app.model

import com.google.gson.annotations.SerializedName as JsonKey
import java.io.Serializable

/**
 * Both types are inferred as String from the "" initialisers.
 */
class KeyValue: Serializable {
    @JsonKey("key")
    var key = ""

    @JsonKey("value")
    var value = ""
}
