/*
 * When a popup is dismissed, posts a HomeActionRunnable with type 8 for the held HomeActivity to
 * the main looper.
 */
package app.ui.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.widget.PopupWindow;

import com.rentalio.msvgolive.presentation.activities.HomeActivity;

/**
 * Posts a {@link HomeActionRunnable} to the main thread when a popup of {@link HomeActivity}
 * is dismissed.
 */
public final class HomeDismissListener implements PopupWindow.OnDismissListener {


    public final HomeActivity activity;

    public HomeDismissListener(HomeActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        HomeActivity activity = this.activity;
        HomeActivity.HomeActivityCompanion companion = HomeActivity.COMPANION;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        // A zero delay still defers the action to a later main-thread message instead of running
        // it inside the dismiss callback.
        new Handler(Looper.getMainLooper()).postDelayed(new HomeActionRunnable(activity, 8), 0L);
    }

}
