/*
 * Wraps a status code and a list of GameScore entries, both null when absent.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class GameResponse : Serializable {
    @SerializedName("code")
    val code: Int? = null

    @SerializedName("game_info")
    val gameInfo: List<GameScore>? = null
}
