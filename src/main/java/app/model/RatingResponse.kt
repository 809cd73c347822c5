/*
 * Rating result with a message, a score and a star count; the @JvmField score bounds and bonus are
 * mutable public fields with no accessors.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RatingResponse: Serializable{
    @SerializedName("message")
    val message: String = ""
    @SerializedName("score")
    val score: Int = 0
    @SerializedName("star")
    val star: Int = 0
    @JvmField
    var minScore: Int = 0
    @JvmField
    var maxScore: Int = 0
    @JvmField
    var bonusScore: Int = 0
}
