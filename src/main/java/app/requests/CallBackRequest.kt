/*
 * Carries a mobile number and a callback reason for Gson, and toString replaces the data-class
 * default with a fixed label.
 */
package app.requests

import com.google.gson.annotations.SerializedName

data class CallBackRequest(@SerializedName("mobile") private val mobile: String?, @SerializedName("reason") private val reason: String) {
	override fun toString(): String = "ReqCallBackRequest(mobile=$mobile, reason=$reason)"
}
