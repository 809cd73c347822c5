package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The error of a failed checkout (RazorPayErrorResponse.error): its summary and description are shown. */
class ErrorDetails : Serializable {
    @SerializedName("summary")
    val summary: String? = null

    @SerializedName("description")
    val description: String? = null
}
