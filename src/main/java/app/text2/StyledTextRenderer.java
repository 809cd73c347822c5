/*
 * Draws styled caption text onto a canvas, either from a prepared StaticLayout or as a ready
 * bitmap scaled into bounds. The constructor reads the theme's default line spacing and derives a
 * density-scaled stroke width that is also used as the shadow radius and offset. Callers set the
 * public style fields before draw. For layout drawing, draw translates to the offsets and paints
 * an optional background rectangle. It then applies an outline, drop-shadow, raised or depressed
 * effect, draws the fill and resets the shadow.
 */
package app.text2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public final class StyledTextRenderer {
    public final TextPaint textPaint;
    public final Paint backgroundPaint;

    public final float lineSpacingExtra;
    public final float lineSpacingMultiplier;

    public final float strokeWidthPx;
    public final float shadowRadiusPx;
    public final float shadowOffsetPx;

    public int textColor;
    public CharSequence text;
    public boolean bold;
    public boolean italic;
    public float textScale;
    public float scaleX;
    public float scaleY;
    public Layout.Alignment alignment;
    public int maxLines;
    public int gravity;
    public int anchorType;
    public float letterSpacing;
    public int effectType;
    public int effectColor;
    public int fillColor;
    public int strokeColor;
    public int strokeWidth;
    public float shadowRadius;
    public int shadowColor;
    public StaticLayout layout;
    public int backgroundColor;
    public float cornerRadius;
    public int backgroundPadding;
    public int offsetX;
    public int offsetY;

    public int opacity;
    public float rotation;
    public Bitmap bitmap;
    public Rect bounds;

    public StyledTextRenderer(Context context) {
        // Obtain the default line spacing from the application theme.
        TypedArray array =
            context.obtainStyledAttributes(
                null,
                new int[] {android.R.attr.lineSpacingExtra, android.R.attr.lineSpacingMultiplier},
                0,
                0);

        // When the theme lacks these attributes, the defaults are zero extra pixels and a
        // multiplier of one.
        lineSpacingExtra = array.getDimensionPixelSize(0, 0);
        lineSpacingMultiplier = array.getFloat(1, 1);
        array.recycle();

        // Two density-independent pixels, scaled to the screen density (160 dpi baseline).
        float scaleFactor = context.getResources().getDisplayMetrics().densityDpi / 160f;
        // At 480 dpi the factor is 3, giving 6px; at 120 dpi the factor of 0.75 gives round(1.5) =
        // 2px.
        strokeWidthPx = Math.round(2 * scaleFactor);
        // The shadow radius and offset reuse the stroke width.
        shadowRadiusPx = strokeWidthPx;
        shadowOffsetPx = strokeWidthPx;

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setSubpixelText(true);

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
    }

    public final void draw(Canvas canvas, boolean drawText) {
        if (drawText) {
            if (layout == null) {
                // Nothing to draw.
                return;
            }
            // Draw the text layout.
            int saveCount = canvas.save();
            // The offsets are undone by the restoreToCount at the end.
            canvas.translate(offsetX, offsetY);

            // A fully transparent background is skipped. The rectangle reaches backgroundPadding
            // beyond each side horizontally, but not vertically.
            if (Color.alpha(backgroundColor) > 0) {
                backgroundPaint.setColor(backgroundColor);
                canvas.drawRect(
                    -backgroundPadding,
                    0,
                    layout.getWidth() + backgroundPadding,
                    layout.getHeight(),
                    backgroundPaint);
            }

            // Draw the shadow and edge first (if needed), then the text itself.
            if (effectType == 1) { // outline

                // The outline pass draws the whole layout once with a thick, round-joined stroke
                // in the effect colour. The fill pass below then covers the inside, so only the
                // edge stays visible.
                textPaint.setStrokeJoin(Paint.Join.ROUND);
                textPaint.setStrokeWidth(strokeWidthPx);
                textPaint.setColor(effectColor);
                textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                layout.draw(canvas);

            } else if (effectType == 2) { // drop shadow

                // This only sets the shadow; the fill pass below draws the text and its shadow
                // together.
                textPaint.setShadowLayer(shadowRadiusPx, shadowOffsetPx, shadowOffsetPx, effectColor);

            } else if (effectType == 3 || effectType == 4) { // raised or depressed

                // Raised puts white up-left and the effect colour down-right, and depressed swaps
                // the two.
                boolean raised = effectType == 3;
                int colorUp = raised ? Color.WHITE : effectColor;
                int colorDown = raised ? effectColor : Color.WHITE;

                // Half the shadow radius sets the diagonal shift. For example, with a 6px radius
                // the shadows sit 3px up-left and 3px down-right.
                float offset = shadowRadiusPx / 2f;

                textPaint.setColor(fillColor);
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setShadowLayer(shadowRadiusPx, -offset, -offset, colorUp);

                // This pass draws the up-left shadow; the down-right shadow is drawn with the fill
                // pass below.
                layout.draw(canvas);

                textPaint.setShadowLayer(shadowRadiusPx, offset, offset, colorDown);
            }

            textPaint.setColor(fillColor);
            textPaint.setStyle(Paint.Style.FILL);
            layout.draw(canvas);

            // Clears the shadow so later draws with this shared paint start without one.
            textPaint.setShadowLayer(0, 0, 0, Color.TRANSPARENT);

            canvas.restoreToCount(saveCount);
        } else {
            // The bitmap path scales the whole bitmap into bounds with no paint, so bitmap and
            // bounds must already be set.
            canvas.drawBitmap(bitmap, null, bounds, null);
        }
    }
}
