/*
 * Wraps two deferred actions of a free book fragment in one Runnable, picked by the id given at
 * construction. Id 0 gives the fragment a new dialog, or null when the fragment has no context.
 * Any other id posts a WebViewEvent on the default EventBus, then triggers back navigation on the
 * host activity if one is attached.
 */
package app.fragment.actions;

import android.content.Context;

import androidx.activity.ComponentActivity;

import com.rentalio.msvgolive.presentation.webviews.FreeBookFragment;

import org.greenrobot.eventbus.EventBus;

import app.analytics.WebViewEvent;
import kotlin.jvm.internal.Intrinsics;
import app.videoplayer.NoInternetDialog;

/** Runs one of the free book screen's deferred actions, chosen by {@code actionId}. */
public final class FreeBookTask implements Runnable {
    public final int actionId;
    public final FreeBookFragment fragment;

    public FreeBookTask(FreeBookFragment freeBookFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = freeBookFragment;
    }

    @Override
    public final void run() {
        int defaultFlag = 0;
        FreeBookFragment freeBookFragment;
        // Only 0 is matched, so every other id, including negatives, falls to the default branch.
        switch (this.actionId) {
            case 0:
                freeBookFragment = this.fragment;
                defaultFlag = FreeBookFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(freeBookFragment, "this$0");
                Context context = freeBookFragment.getContext();
                // A detached fragment gets null here, which replaces any earlier dialog.
                freeBookFragment.progressDialog = context != null ? new NoInternetDialog(context, 0) : null;
                return;
            default:
                freeBookFragment = this.fragment;
                defaultFlag = FreeBookFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(freeBookFragment, "this$0");
                EventBus.getDefault().post(new WebViewEvent(240));
                ComponentActivity activity = freeBookFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
        }
    }
}
