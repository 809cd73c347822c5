package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * All fields are var so they can be filled one by one. The key "user-initials" cannot be a Kotlin
 * name, hence the separate field name.
 */
class GameSubmission :Serializable{

    @b_2("totalScore")
    var totalScore: Int=0

    @b_2("userResponse")
    var userResponse: List<QuestionAttempt>?=null

    @b_2("userID")
    var userId:Long = 0

    @b_2("app_version")
    var appVersion:String?=""

    @b_2("gameID")
    var gameId:String?=""

    @b_2("gameUniqueID")
    var gameUniqueId:String?=""

    @b_2("schoolName")
    var schoolName:String?=""

    @b_2("user-initials")
    var userInitials:String?=""

    /**
     * mobile is non-null, unlike the other strings, so it must never be given null.
     */
    @b_2("mobile")
    var mobile:String=""


}
