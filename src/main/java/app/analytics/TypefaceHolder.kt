/*
 * Holds one shared typeface; LetterDrawable fills it while it is still null.
 */
package app.analytics

import android.graphics.Typeface

object TypefaceHolder {
    var typeface: Typeface? = null
}
