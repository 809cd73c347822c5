/*
 * Inflates a layout after a non-null check on parent tagged with msg; parent supplies only the
 * context, while attachToRoot is the root passed to the inflater.
 */
package app.chapterlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public final class ViewInflater {

    public static View inflate(ViewGroup parent, String msg, int layoutId, ViewGroup attachToRoot, boolean isPopupBookMark) {
        Intrinsics.checkNotNullParameter(parent, msg);
        return LayoutInflater.from(parent.getContext()).inflate(
                layoutId,
                attachToRoot,
                isPopupBookMark
        );
    }
}
