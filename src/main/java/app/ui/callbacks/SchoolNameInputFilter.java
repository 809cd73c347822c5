/*
 * Filters text typed into a school-name field, keeping only ASCII letters, whitespace, dot,
 * underscore and hyphen. The allowUnfilteredInput flag on the activity lets exactly one change
 * through unfiltered and is reset to false as it is used. When the source is Spanned, its spans
 * are copied onto the result.
 */
package app.ui.callbacks;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import com.rentalio.msvgolive.presentation.activities.SchoolDetailsActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.regex.Pattern;

public final class SchoolNameInputFilter implements InputFilter {
    public final Object target;

    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence src, int start, int end, Spanned dest, int i3, int i4) {
        SchoolDetailsActivity schoolDetailsActivity = (SchoolDetailsActivity) this.target;
        int i5 = SchoolDetailsActivity.DEFAULT_SELECTION;
        Intrinsics.checkNotNullParameter(schoolDetailsActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(src, "src");
        // The capacity is the length of the inserted range from start to end, and the result never
        // grows past it.
        StringBuilder sb = new StringBuilder(end - start);
        if (schoolDetailsActivity.allowUnfilteredInput) {
            schoolDetailsActivity.allowUnfilteredInput = false;
            sb.append(src);
        } else {
            int index = start;
            // Each character is tested on its own against the pattern. For example, inserting
            // "A1-b" keeps "A-b".
            while (index < end) {
                char charAt = src.charAt(index);
                if (Pattern.compile("^[a-zA-Z\\s._-]*$").matcher(String.valueOf(charAt)).matches()) {
                    sb.append(charAt);
                }
                index++;
            }
        }
        if (src instanceof Spanned) {
            SpannableString spannableString = new SpannableString(sb);
            // Passing null as the kind copies spans of every type, and they are placed into the
            // result at offset 0.
            TextUtils.copySpansFrom((Spanned) src, start, sb.length(), null, spannableString, 0);
            return spannableString;
        }
        // Under the InputFilter contract, a non-null return replaces the inserted text, and this
        // happens even when no character was dropped.
        return sb;
    }

    public SchoolNameInputFilter(SchoolDetailsActivity schoolDetailsActivity) {
        this.target = schoolDetailsActivity;
    }
}
