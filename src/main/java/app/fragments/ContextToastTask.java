/*
 * Performs one of two small actions with a stored Context, chosen by kind: kind 0 sets the
 * requested orientation on the activity, and any other kind shows a short airplane-mode toast.
 */
package app.fragments;

import android.content.Context;
import android.widget.Toast;

import app.ui.callbacks.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

// Kind 0 restores sensor-driven orientation; any other kind shows the airplane mode toast.
public final class ContextToastTask implements Runnable {
    public final int kind;
    public final Context context;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Context it = this.context;
                int defaultInt = VideoPlayerFragment.DEFAULT_INT;
                // Throws if the context is null; the following cast requires it to be a
                // BaseActivity, otherwise kind 0 fails with ClassCastException.
                Intrinsics.checkNotNullParameter(it, "$it");
                ((BaseActivity) it).setRequestedOrientation(4);
                return;
            default:
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                // The toast uses the stored context as given; the text is fixed and LENGTH_SHORT
                // sets its display time.
                Toast.makeText(context, "Device is on Airplane Mode", Toast.LENGTH_SHORT).show();
                return;
        }
    }

    public ContextToastTask(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }
}
