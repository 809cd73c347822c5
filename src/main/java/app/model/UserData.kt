/*
 * Holds optional SchoolRankInfo under RegisterUserData and GameStats under GuestUserData, plus a
 * private price string.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UserData : Serializable {

    @SerializedName("RegisterUserData")
    val registerUserData: SchoolRankInfo? = null

    @SerializedName("GuestUserData")
    val guestUserData: GameStats? = null

    @SerializedName("price_string")
    private val priceString: String = ""
}
