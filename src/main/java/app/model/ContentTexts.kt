/*
 * Groups two optional text blocks read from the video_texts and liga_texts keys.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ContentTexts : Serializable {
    @SerializedName("video_texts")
    val videoTexts: TileText? = null

    @SerializedName("liga_texts")
    val ligaTexts: ActionDialogContent? = null
}
