/*
 * Formats a string with the first i arguments and puts the result into a text view.
 */
package app.ui.callbacks;

import android.widget.TextView;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class TextViewFormatter {
    public static void setFormattedText(Object[] args, int i, String text, String label, TextView textView) {
        // If i exceeds args.length, Arrays.copyOf pads with nulls, which %s prints as "null"; a
        // negative i throws NegativeArraySizeException.
        String formattedText = String.format(text, Arrays.copyOf(args, i));
        Intrinsics.checkNotNullExpressionValue(formattedText, label);
        textView.setText(formattedText);
    }
}
