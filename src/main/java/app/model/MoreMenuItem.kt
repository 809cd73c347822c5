package app.model

import android.graphics.drawable.Drawable
import java.io.Serializable

/**
 * Immutable menu entry pairing a drawable and label with background and text colour ints.
 */
data class MoreMenuItem(val backgroundColor: Int, val image: Drawable, val text: String,val textColor: Int): Serializable
