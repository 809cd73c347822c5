package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Serializing fails unless SchoolRankInfo and GameStats are Serializable, when non-null.
 */
class UserData : Serializable {

    @b_2("RegisterUserData")
    val registerUserData: SchoolRankInfo? = null

    @b_2("GuestUserData")
    val guestUserData: GameStats? = null

    @b_2("price_string")
    private val priceString: String = ""
}
