/*
 * Replaces a span of text with a filled circle badge that holds a short title in a bold font. The
 * constructor converts fixed dp and sp sizes to pixels, measures the title and prepares both
 * paints. getSize then reserves the measured width plus padding. draw places the circle relative
 * to the text baseline and centres the title in it.
 */
package app.analytics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

import com.rentalio.msvgolive.R;

public class BadgeSpan extends ReplacementSpan {
    public Paint backgroundPaint;
    public Paint textPaint;
    public int textColor;
    public float height;
    public float horizontalPadding;
    public float verticalOffset;
    public float width;
    public float textSize;
    public int backgroundColor;
    public String text;

    public BadgeSpan(Context context, int backgroundColor, int textColor, String title) {
        // An empty or null title returns before any field is set, so text and both paints stay
        // null.
        if (TextUtils.isEmpty(title)) return;
        DisplayMetrics displayMetrics = context.getApplicationContext().getResources().getDisplayMetrics();
        this.text = title;
        this.textColor = textColor;
        horizontalPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, displayMetrics);
        verticalOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0f, displayMetrics);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11.0f, displayMetrics);

        this.backgroundColor = backgroundColor;
        this.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, displayMetrics);
        // A one-character title keeps the width equal to the 16dp height. For example, at density
        // 2 that is 32px wide. Longer titles use the measured text width plus 4dp on each side
        // instead.
        float measureWidth = height;
        if (title.length() > 1) {
            Paint paint = new Paint();
            paint.setTextSize(textSize);
            Rect rect = new Rect();
            paint.getTextBounds(title, 0, title.length(), rect);
            measureWidth = rect.width();

            measureWidth += TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, displayMetrics) * 2;
        }
        this.width = measureWidth;
        this.backgroundPaint = new Paint();
        this.backgroundPaint.setColor(this.backgroundColor);
        this.backgroundPaint.setStyle(Paint.Style.FILL);
        this.backgroundPaint.setAntiAlias(true);
        this.textPaint = new TextPaint();
        this.textPaint.setColor(this.textColor);
        this.textPaint.setTextSize(this.textSize);
        this.textPaint.setAntiAlias(true);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        Typeface font = ResourcesCompat.getFont(context, R.font.bold);
        this.textPaint.setTypeface(font);
    }

    @Override
    public int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // The width is the badge width plus one 5dp padding; the surrounding text and font metrics
        // are ignored. For example, a 32px badge at density 2 reserves 32 + 10 = 42px.
        return (int) (this.width + this.horizontalPadding);
    }

    @Override
    public void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint.FontMetrics bmp = this.backgroundPaint.getFontMetrics();
        // Centres the badge height inside the background paint's ascent-to-descent span, so top1
        // is the badge's top edge measured from the baseline y.
        float offset = (((bmp.descent - bmp.ascent) - (float) this.height) / 2.0F);
        float top1 = (float) y + bmp.ascent + offset;
        RectF shader = new RectF(x, top1, x + (float) width, top1 + (float) height);
        Paint.FontMetrics fontMetrics = this.textPaint.getFontMetrics();
        float viewTopY = fontMetrics.bottom - fontMetrics.top;
        // The circle centre sits half the width in from x, shifted right again by the horizontal
        // padding.
        float circleX = x + (width / 2f) + horizontalPadding;
        // The vertical centre comes from the text paint's metrics, is centred within the badge
        // height, and is then moved up by the 3dp verticalOffset.
        float circleY = top1 - fontMetrics.top - fontMetrics.bottom;
        circleY += (this.height - viewTopY) / 2f;
        circleY-=verticalOffset;

        // The radius is half the width, so for multi-letter titles the circle grows with the text
        // and can be taller than the 16dp height.
        float radius = this.width / 2.0F;
        canvas.drawCircle(circleX, circleY, radius, backgroundPaint);
        // The text baseline is one pixel below circleY plus the font's bottom metric. The paint's
        // CENTER alignment centres the text horizontally on circleX.
        float textY = circleY + fontMetrics.bottom + 1.0F;
        canvas.drawText(this.text, circleX, textY, this.textPaint);
    }
}
