/*
 * One game score record from JSON. Only score and timeTaken are public; the record time, record
 * id, user id, session game id and identifier are filled by Gson but stay private to the class.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class GameScore2 : Serializable {
    @SerializedName("addedOn")
    private val addedOn: Long = 0

    @SerializedName("score")
    val score: Int = 0

    @SerializedName("id")
    private val id: String = ""

    @SerializedName("user_id")
    private val userId: String = ""

    @SerializedName("session_game_id")
    private val sessionGameId: String = ""

    @SerializedName("identifier")
    private val identifier: String = ""

    @SerializedName("time_taken")
    val timeTaken: Int = 0
}
