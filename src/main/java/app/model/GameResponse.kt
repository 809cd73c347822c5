package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

class GameResponse : Serializable {
    /**
     * code is nullable, so an absent value reads as null, not 0.
     */
    @b_2("code")
    val code: Int? = null

    @b_2("game_info")
    val gameInfo: List<GameScore>? = null
}
