/*
 * Profile fields for an update request, using the same JSON keys that UserInfo reads, so values
 * can be copied across field by field.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UserUpdateRequest : Serializable {

    /**
     * The nullable fields accept null. By default Gson leaves null fields out of its output, while
     * an empty string is sent as an empty value.
     */
    @SerializedName("first_name")
    var firstName: String? = ""

    @SerializedName("last_name")
    var lastName: String? = ""

    @SerializedName("dob")
    var dob: String = ""

    @SerializedName("gender")
    var gender: String = ""

    @SerializedName("user_type")
    var userType: String = ""

    @SerializedName("email")
    var email: String? = ""

    @SerializedName("mobile")
    var mobile: String = ""

    @SerializedName("registrationcountry")
    var registrationCountry: String = ""

    @SerializedName("registrationregion")
    var registrationRegion: String = ""

    @SerializedName("registrationplatform")
    var registrationPlatform: String? = ""

    @SerializedName("ipaddress")
    var ipAddress: String = ""

    @SerializedName("city")
    var city: String = ""

    @SerializedName("googleuserid")
    var googleUserId: String? = ""

}
