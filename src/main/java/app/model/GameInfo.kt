/*
 * Describes one game read from JSON: its id, name, thumbnail, descriptions, duration, place in a
 * sequence and leaderboard link. Mapped fields keep 0, false or empty text when their key is
 * absent.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class GameInfo : Serializable{

    /**
     * The leaderboard settings previous_n_days, previous_n_weeks and show_leaderboard are read but
     * kept private.
     */
    @SerializedName("previous_n_days")
    private val previousNDays: Int=0

    @SerializedName("game_duration")
    val gameDuration: Int=0

    @SerializedName("previous_n_weeks")
    private val previousNWeeks: Int=0

    @SerializedName("show_leaderboard")
    private val showLeaderboard: Boolean=false

    @SerializedName("sequence_id")
    val sequenceId: Int=0

    @SerializedName("game_name")
    val gameName: String=""

    @SerializedName("game_thumbnail")
    val gameThumbnail: String=""

    @SerializedName("thumb_desc")
    val thumbDesc: String=""

    @SerializedName("game_desc")
    val gameDesc: String=""

    @SerializedName("game_id")
    val gameId: String=""


    @SerializedName("leaderboard_url")
    val leaderboardUrl: String=""

    /**
     * These three fields have no SerializedName key, so they are filled locally and start empty.
     */
    var extraText1= ""
    var extraText2= ""
    var extraText3= ""
}
