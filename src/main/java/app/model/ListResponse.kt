package app.model

import com.google.gson.annotations.SerializedName as JsonKey
import java.io.Serializable

class ListResponse : Serializable{

    @JsonKey("code")
    var code: Int = 0

    /**
     * Declared as ArrayList rather than List, and null until set.
     */
    @JsonKey("data")
    var data: ArrayList<ProfilePlanSubscription>? = null
}
