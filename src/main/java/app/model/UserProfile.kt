package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * No serialVersionUID is declared; field changes alter the computed one.
 */
class UserProfile : Serializable {

    /**
     * firstName is the only non-null var; the other vars accept null.
     */
    @b_2("first_name")
    var firstName: String = ""

    /**
     * Nullable yet starting as empty, so both null and empty must be handled.
     */
    @b_2("last_name")
    var lastName: String? = ""

    @b_2("dob")
    var dob: String? = ""

    @b_2("gender")
    var gender: String? = ""

    @b_2("user_type")
    private val userType: String = ""

    @b_2("email")
    var email: String? = ""

    @b_2("mobile")
    private val mobile: String = ""

    @b_2("registrationcountry")
    private val registrationCountry: String = ""

    @b_2("registrationregion")
    private val registrationRegion: String = ""

    @b_2("registrationplatform")
    var registrationPlatform: String? = ""

    @b_2("ipaddress")
    private val ipAddress: String = ""

    @b_2("city")
    private val city: String = ""

    @b_2("facebookuserid")
    var facebookUserId: String? = ""
}
