/*
 * Serializable model of a payment error body with branding fields, an HTTP status and nested error
 * details. Equality, hashing and toString all cover each of the six fields, private ones included.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RazorPayErrorResponse: Serializable{
    @SerializedName("checkout_logo")
    private val checkoutLogo: String = ""
    @SerializedName("custom_branding")
    private val customBranding: Boolean = false
    @SerializedName("error")
    val error: ErrorDetails? = null
    /**
     * -1 stays when the JSON has no http_status_code key.
     */
    @SerializedName("http_status_code")
    private val httpStatusCode: Int = -1
    @SerializedName("org_logo")
    private val orgLogo: String = ""
    @SerializedName("org_name")
    private val orgName: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RazorPayErrorResponse) return false
        if (checkoutLogo != other.checkoutLogo) return false
        if (customBranding != other.customBranding) return false
        if (error != other.error) return false
        if (httpStatusCode != other.httpStatusCode) return false
        if (orgLogo != other.orgLogo) return false
        if (orgName != other.orgName) return false
        return true
    }

    override fun hashCode(): Int {
        // Strings are non-null and hash directly, the boolean becomes 1 or 0, and a null error
        // counts as 0. For a default instance the running result goes 0, 0, 0, -1, -31 and ends at
        // -961.
        var result = checkoutLogo.hashCode()
        result = 31 * result + (if (customBranding) 1 else 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + httpStatusCode
        result = 31 * result + orgLogo.hashCode()
        result = 31 * result + orgName.hashCode()
        return result
    }

    override fun toString(): String {
        return "RazorPayErrorResponse(checkout_logo=$checkoutLogo, custom_branding=$customBranding, error=$error, http_status_code=$httpStatusCode, org_logo=$orgLogo, org_name=$orgName)"
    }
}
