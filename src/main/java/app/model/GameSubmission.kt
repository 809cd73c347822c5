/*
 * Collects one game result for writing as JSON: total score, per-question attempts, user and game
 * identifiers, app version, school name and contact details.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class GameSubmission :Serializable{

    @SerializedName("totalScore")
    var totalScore: Int=0

    @SerializedName("userResponse")
    var userResponse: List<QuestionAttempt>?=null

    @SerializedName("userID")
    var userId:Long = 0

    @SerializedName("app_version")
    var appVersion:String?=""

    @SerializedName("gameID")
    var gameId:String?=""

    @SerializedName("gameUniqueID")
    var gameUniqueId:String?=""

    @SerializedName("schoolName")
    var schoolName:String?=""

    /**
     * The JSON key holds a hyphen, so it cannot be a field name and maps only through
     * SerializedName.
     */
    @SerializedName("user-initials")
    var userInitials:String?=""

    @SerializedName("mobile")
    var mobile:String=""


}
