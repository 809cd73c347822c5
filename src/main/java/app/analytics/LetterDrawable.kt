/*
 * Draws a text string as a square white drawable in a shared typeface, centred horizontally and
 * vertically. setSize converts dp to pixels and sets the bounds. draw scales the text to the
 * bounds' height, so bounds must be set first or the text size is zero.
 */
package app.analytics

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.TypedValue

internal class LetterDrawable(
    private val context: Context,
    private val text: String,
    fontName: String
) : Drawable() {

    /**
     * Stays -1 until setSize runs, so intrinsic width and height report -1, meaning no intrinsic
     * size.
     */
    private var size: Int = -1
    private var alpha = 255f

    val paint = TextPaint()

    /**
     * Example: setSize(24) on a 2.0-density screen gives 48 px and bounds of 0,0,48,48.
     */
    fun setSize(size: Int): LetterDrawable {
        this.size = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            size.toFloat(),
            context.resources.displayMetrics
        ).toInt()
        setBounds(0, 0, this.size, this.size)
        invalidateSelf()

        return this
    }

    override fun clearColorFilter() {
        paint.colorFilter = null
    }

    override fun draw(canvas: Canvas) {
        paint.textSize = bounds.height().toFloat()

        //vertical alignment
        val textBounds = Rect()
        // Only the first character is measured. Example: a height of 48, glyph height of 34 and
        // bottom of 0 place the baseline at 7 + 34 - 0 = 41.
        paint.getTextBounds(text, 0, 1, textBounds)
        val yPos = (bounds.height() - textBounds.height()) / 2f + textBounds.height() - textBounds.bottom
        canvas.drawText(text, bounds.width() / 2f, yPos, paint)
    }

    override fun getIntrinsicHeight() = size

    override fun getIntrinsicWidth() = size

    override fun getOpacity() = PixelFormat.TRANSLUCENT

    override fun setAlpha(alpha: Int) {
        this.alpha = alpha.toFloat()
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun isStateful() = true

    override fun setState(stateSet: IntArray) = false

    /**
     * The typeface is loaded once per process; later instances reuse it even when given another
     * fontName.
     */
    init {
        if (TypefaceHolder.typeface == null) {
            TypefaceHolder.typeface = Typefaces.getTypeface(context, fontName)
        }
        paint.typeface = TypefaceHolder.typeface
        paint.style = Paint.Style.FILL
        paint.textAlign = Paint.Align.CENTER
        paint.isUnderlineText = false
        paint.color = Color.WHITE
        paint.isAntiAlias = true
    }
}
