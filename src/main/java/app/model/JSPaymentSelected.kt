/*
 * Serializable model of a payment action and its data, read from the JSON keys action and
 * actiondata, with value equality over both.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class JSPaymentSelected: Serializable {
    @SerializedName("action")
    val action: String? = null
    @SerializedName("actiondata")
    val actionData: ActionData? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JSPaymentSelected) return false
        if (action != other.action) return false
        if (actionData != other.actionData) return false
        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0, so an instance with both fields null hashes to 0.
        return 31 * (action?.hashCode() ?: 0) + (actionData?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "JSPaymentSelected(action=$action, actiondata=$actionData)"
    }
}
