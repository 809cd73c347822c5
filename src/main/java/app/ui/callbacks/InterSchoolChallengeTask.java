/*
 * Runnable for the inter-school challenge screen. Kind 0 re-enables closeIcon. Any other kind
 * hides tabText and then calls setupScreen() on the activity. Both paths need the activity's
 * binding to be set when the task runs, and throw UninitializedPropertyAccessException otherwise.
 */
package app.ui.callbacks;

import android.view.View;
import app.databinding.CollapsingTabBinding;

import com.rentalio.msvgolive.presentation.activities.MSVInterSchoolChallenge;

import kotlin.jvm.internal.Intrinsics;

public final class InterSchoolChallengeTask implements Runnable {
    public final int kind;
    public final MSVInterSchoolChallenge activity;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                MSVInterSchoolChallenge activity = this.activity;
                int index = MSVInterSchoolChallenge.initialIndex;
                // Throws when the task was built with a null activity.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CollapsingTabBinding binding = activity.binding;
                if (binding != null) {
                    // setEnabled(true) lets the icon respond to clicks again; its visibility is
                    // not changed here.
                    binding.closeIcon.setEnabled(true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("_view");
                    throw null;
                }
            }
            default: {
                MSVInterSchoolChallenge activity = this.activity;
                int index = MSVInterSchoolChallenge.initialIndex;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CollapsingTabBinding binding = activity.binding;
                if (binding != null) {
                    // The text is hidden before setupScreen() is called.
                    binding.tabText.setVisibility(View.GONE);
                    activity.setupScreen();
                } else {
                    // setupScreen() is never reached when the binding is unset.
                    Intrinsics.throwUninitializedPropertyAccessException("_view");
                    throw null;
                }
            }
        }
    }

    /**
     * kind is stored unchecked: 0 picks the enable path and every other value the setup path.
     */
    public InterSchoolChallengeTask(MSVInterSchoolChallenge activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
