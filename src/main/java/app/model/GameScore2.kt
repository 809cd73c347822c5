package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Only score and timeTaken are readable from outside; the other fields are private and default to
 * zero or empty.
 */
class GameScore2 : Serializable {
    @b_2("addedOn")
    private val addedOn: Long = 0

    @b_2("score")
    val score: Int = 0

    @b_2("id")
    private val id: String = ""

    @b_2("user_id")
    private val userId: String = ""

    @b_2("session_game_id")
    private val sessionGameId: String = ""

    @b_2("identifier")
    private val identifier: String = ""

    @b_2("time_taken")
    val timeTaken: Int = 0
}
