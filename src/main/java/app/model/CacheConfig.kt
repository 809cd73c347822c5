package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Serializable: renaming or retyping cache changes the serialized form, so earlier saved instances
 * may not read back.
 */
class CacheConfig : Serializable {
    @b_2("cache")
    var cache = 0
}
