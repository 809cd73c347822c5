/*
 * Wraps one integer read from the JSON key "cache", which is 0 when absent.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CacheConfig : Serializable {
    @SerializedName("cache")
    var cache = 0
}
