/*
 * Runs one of two actions on a LiveLearningFragment: kind 0 stores a new NoInternetDialog in the
 * fragment's loadingHolder field, and any other kind asks the host activity to go back.
 */
package app.fragments;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import app.videoplayer.NoInternetDialog;
import com.rentalio.msvgolive.presentation.fragments.LiveLearningFragment;
import kotlin.jvm.internal.Intrinsics;

// Kind 0 creates the no-internet dialog; any other kind navigates back.
public final class LiveLearningTask implements Runnable {
    public final int kind;
    public final LiveLearningFragment fragment;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                LiveLearningFragment owner = this.fragment;
                int defaultFlag = LiveLearningFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Context it = owner.getContext();
                // Without an attached context the field is set to null, overwriting any earlier
                // dialog.
                owner.loadingHolder = it == null ? null : new NoInternetDialog(it, 0);
                return;
            default:
                Fragment owner2 = this.fragment;
                int defaultFlag2 = LiveLearningFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                ComponentActivity activity = owner2.getActivity();
                // A fragment with no activity skips the back action.
                if (activity != null) {
                    // onBackPressed routes through the activity's back handling, so registered
                    // back callbacks get the event before the default behaviour.
                    activity.onBackPressed();
                }
                return;
        }
    }

    public LiveLearningTask(LiveLearningFragment liveLearningFragment, int kind) {
        this.kind = kind;
        this.fragment = liveLearningFragment;
    }
}
