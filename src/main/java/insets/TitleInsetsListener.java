package insets;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Keeps the splash title below the status bar: its top padding follows the status-bar inset. */
public final class TitleInsetsListener implements OnApplyWindowInsetsListener {
    public static final TitleInsetsListener INSTANCE = new TitleInsetsListener();

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        view.setPadding(view.getPaddingLeft(), insets.getInsets(WindowInsetsCompat.Type.statusBars()).top,
                view.getPaddingRight(), view.getPaddingBottom());
        return insets;
    }
}
