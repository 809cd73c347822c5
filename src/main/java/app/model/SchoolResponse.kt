package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.util.ArrayList

/**
 * Not Serializable, unlike BoardResponse, so it cannot be passed as Serializable.
 */
data class SchoolResponse(

    @b_2("code") var code: Int,
    @b_2("schools") var schools: ArrayList<SchoolNameId>
) {

    data class SchoolNameId(
        @b_2("school_id") var school_id: Int,
        @b_2("school_name") var school_name: String
    )
}
