package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Reuses QuizQuestion, so answer fields such as userAnswer travel with each entry.
 */
class UserResponseBody(

    @b_2("userResponse") var userResponse: List<QuizQuestion>? = null
) : Serializable
