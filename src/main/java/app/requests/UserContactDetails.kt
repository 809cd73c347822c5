/*
 * Contact body with name, address, state and mobile, each of which may be null, plus a required
 * boolean for WhatsApp communication. Gson reads the private fields directly.
 */
package app.requests

import com.google.gson.annotations.SerializedName

class UserContactDetails(@SerializedName("first_name") private val firstName: String?,
                         @SerializedName("address") private val address: String?,
                         @SerializedName("state") private val state: String?,
                         @SerializedName("mobile") private val mobile: String?,
                         @SerializedName("whatsapp_communication") private val whatsappCommunication: Boolean)
