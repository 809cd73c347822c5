package app.requests

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * The text fields may be null, but whatsapp_communication is always a required Boolean.
 */
class UserContactDetails(@JsonKey("first_name") private val firstName: String?,
                         @JsonKey("address") private val address: String?,
                         @JsonKey("state") private val state: String?,
                         @JsonKey("mobile") private val mobile: String?,
                         @JsonKey("whatsapp_communication") private val whatsappCommunication: Boolean)
