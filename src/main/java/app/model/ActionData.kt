package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * All parameters have defaults, so a no-argument constructor exists on the JVM. Generated equals,
 * hashCode and toString cover every property, private ones included.
 */
data class ActionData(
    @b_2("bankCode")
    val bankCode: String = "",
    @b_2("card_cvv")
    val cardCvv: String = "",
    @b_2("card_expiry_month")
    val cardExpiryMonth: String = "",
    @b_2("card_expiry_year")
    val cardExpiryYear: String = "",
    @b_2("card_name")
    val cardName: String = "",
    @b_2("card_number")
    val cardNumber: String = "",
    @b_2("link")
    val link: String = "",
    @b_2("linktext")
    private val linktext: String = "",
    @b_2("method")
    private val method: String = "",
    @b_2("upi_app_package_name")
    val upiAppPackageName: String = "",
    @b_2("wallet_name")
    val walletName: String = "",
    @b_2("vpa")
    val vpa: String = "",
    @b_2("url")
    val url: String = ""
) : Serializable
