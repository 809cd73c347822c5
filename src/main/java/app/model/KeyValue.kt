/*
 * One string key-value pair; UserInfo keeps a list of these as its user settings.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class KeyValue: Serializable {
    @SerializedName("key")
    var key = ""

    @SerializedName("value")
    var value = ""
}
