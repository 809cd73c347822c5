/*
 * Lists schools as id and name pairs under a status code; school_id is an Int here, while other
 * ids in these models are strings.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class SchoolResponse(

    @SerializedName("code") var code: Int,
    @SerializedName("schools") var schools: ArrayList<SchoolNameId>
) {

    data class SchoolNameId(
        @SerializedName("school_id") var school_id: Int,
        @SerializedName("school_name") var school_name: String
    )
}
