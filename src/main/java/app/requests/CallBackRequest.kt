package app.requests

import com.google.gson.annotations.SerializedName as JsonKey

data class CallBackRequest(@JsonKey("mobile") private val mobile: String?, @JsonKey("reason") private val reason: String) {
	/**
	 * Overrides the data-class default, so log output uses this label and field order.
	 */
	override fun toString(): String = "ReqCallBackRequest(mobile=$mobile, reason=$reason)"
}
