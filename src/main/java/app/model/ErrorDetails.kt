package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/** The error of a failed checkout (RazorPayErrorResponse.error): its summary and description are shown. */
class ErrorDetails : Serializable {
    @b_2("summary")
    val summary: String? = null

    @b_2("description")
    val description: String? = null
}
