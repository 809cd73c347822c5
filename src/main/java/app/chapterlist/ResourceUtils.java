/*
 * Reads a string resource through the view's context, checks it is non-null using tag as the
 * message, and returns it.
 */
package app.chapterlist;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceUtils {

    public static String getString(View view, int resId, String tag) {
        String string = view.getContext().getResources().getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, tag);
        return string;
    }
}
