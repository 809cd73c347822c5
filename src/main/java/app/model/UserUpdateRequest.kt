package app.model

import com.google.gson.annotations.SerializedName as JsonKey
import java.io.Serializable

/**
 * Some Strings are nullable with an empty default. Others are non-null, so they can never be set
 * to null.
 */
class UserUpdateRequest : Serializable {

    @JsonKey("first_name")
    var firstName: String? = ""

    @JsonKey("last_name")
    var lastName: String? = ""

    @JsonKey("dob")
    var dob: String = ""

    @JsonKey("gender")
    var gender: String = ""

    @JsonKey("user_type")
    var userType: String = ""

    @JsonKey("email")
    var email: String? = ""

    @JsonKey("mobile")
    var mobile: String = ""

    @JsonKey("registrationcountry")
    var registrationCountry: String = ""

    @JsonKey("registrationregion")
    var registrationRegion: String = ""

    @JsonKey("registrationplatform")
    var registrationPlatform: String? = ""

    @JsonKey("ipaddress")
    var ipAddress: String = ""

    @JsonKey("city")
    var city: String = ""

    @JsonKey("googleuserid")
    var googleUserId: String? = ""

}
