/*
 * Holds two shared Runnables that act on global toast state: kind 0 clears AppFlags.toastActive,
 * and any other kind cancels the toast in AppHelper.toast.
 */
package app.fragments;

import android.widget.Toast;

import app.prefs.AppFlags;
import app.prefs.AppHelper;
import com.rentalio.msvgolive.presentation.fragments.TopicVideoPageFragment;

// Kind 0 clears the toast flag; any other kind cancels the shown toast.
public final class ToastResetTask implements Runnable {
    /**
     * The instances carry only kind, so both can be posted any number of times, and a handler can
     * remove a posted one by passing the same instance.
     */
    public static final ToastResetTask resetFlagTask = new ToastResetTask(0);
    public static final ToastResetTask cancelToastTask = new ToastResetTask(1);
    public final int kind;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                int noPosition = TopicVideoPageFragment.NO_POSITION;
                AppFlags.toastActive = false;
                return;
            default:
                Toast toast = AppHelper.toast;
                // With no stored toast nothing happens.
                if (toast != null) {
                    toast.cancel();
                    return;
                }
                return;
        }
    }

    public ToastResetTask(int kind) {
        this.kind = kind;
    }
}
