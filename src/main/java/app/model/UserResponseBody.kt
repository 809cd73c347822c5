/*
 * Wraps answered questions under the userResponse key, which stays null when absent.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UserResponseBody(

    @SerializedName("userResponse") var userResponse: List<QuizQuestion>? = null
) : Serializable
