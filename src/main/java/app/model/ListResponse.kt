/*
 * Response code plus a list of ProfilePlanSubscription entries, null when the data key is absent.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ListResponse : Serializable{

    @SerializedName("code")
    var code: Int = 0

    @SerializedName("data")
    var data: ArrayList<ProfilePlanSubscription>? = null
}
