/*
 * Models a user profile parsed from JSON. Seven fields are var and can be changed after parsing,
 * while the other six are private vals readable only through serialization.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UserProfile : Serializable {

    /**
     * firstName is the only var that cannot hold null; the other vars start as empty strings but
     * accept null from JSON or callers.
     */
    @SerializedName("first_name")
    var firstName: String = ""

    @SerializedName("last_name")
    var lastName: String? = ""

    @SerializedName("dob")
    var dob: String? = ""

    @SerializedName("gender")
    var gender: String? = ""

    @SerializedName("user_type")
    private val userType: String = ""

    @SerializedName("email")
    var email: String? = ""

    @SerializedName("mobile")
    private val mobile: String = ""

    @SerializedName("registrationcountry")
    private val registrationCountry: String = ""

    @SerializedName("registrationregion")
    private val registrationRegion: String = ""

    @SerializedName("registrationplatform")
    var registrationPlatform: String? = ""

    /**
     * ipAddress, city, mobile, userType and the two registration location fields are private, so
     * other code cannot read them.
     */
    @SerializedName("ipaddress")
    private val ipAddress: String = ""

    @SerializedName("city")
    private val city: String = ""

    @SerializedName("facebookuserid")
    var facebookUserId: String? = ""
}
