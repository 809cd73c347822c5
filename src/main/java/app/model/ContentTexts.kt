package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Serializing needs TileText and ActionDialogContent to be Serializable when non-null.
 */
class ContentTexts : Serializable {
    @b_2("video_texts")
    val videoTexts: TileText? = null

    @b_2("liga_texts")
    val ligaTexts: ActionDialogContent? = null
}
