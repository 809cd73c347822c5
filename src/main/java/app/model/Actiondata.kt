package app.model

import ff.b_2
import java.io.Serializable

/**
 * All parameters have defaults, so a no-argument constructor exists on the JVM. Generated equals,
 * hashCode and toString cover every property, private ones included.
 */
data class Actiondata(
    @b_2("bankCode")
    val bankCode: String = "",
    @b_2("card_cvv")
    val card_cvv: String = "",
    @b_2("card_expiry_month")
    val card_expiry_month: String = "",
    @b_2("card_expiry_year")
    val card_expiry_year: String = "",
    @b_2("card_name")
    val card_name: String = "",
    @b_2("card_number")
    val card_number: String = "",
    @b_2("link")
    val link: String = "",
    @b_2("linktext")
    private val linktext: String = "",
    @b_2("method")
    private val method: String = "",
    @b_2("upi_app_package_name")
    val upi_app_package_name: String = "",
    @b_2("wallet_name")
    val wallet_name: String = "",
    @b_2("vpa")
    val vpa: String = "",
    @b_2("url")
    val url: String = ""
) : Serializable
