/*
 * Holds the fields of a payment action, such as card, bank, UPI app, wallet or VPA details. Gson
 * binds each property to its snake-case JSON key through SerializedName, and the class is
 * Serializable so it can be passed whole.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to an empty string; linktext and method are private, so other code cannot
 * read them.
 */
data class ActionData(
    @SerializedName("bankCode")
    val bankCode: String = "",
    @SerializedName("card_cvv")
    val cardCvv: String = "",
    @SerializedName("card_expiry_month")
    val cardExpiryMonth: String = "",
    @SerializedName("card_expiry_year")
    val cardExpiryYear: String = "",
    @SerializedName("card_name")
    val cardName: String = "",
    @SerializedName("card_number")
    val cardNumber: String = "",
    @SerializedName("link")
    val link: String = "",
    @SerializedName("linktext")
    private val linktext: String = "",
    @SerializedName("method")
    private val method: String = "",
    @SerializedName("upi_app_package_name")
    val upiAppPackageName: String = "",
    @SerializedName("wallet_name")
    val walletName: String = "",
    @SerializedName("vpa")
    val vpa: String = "",
    @SerializedName("url")
    val url: String = ""
) : Serializable
