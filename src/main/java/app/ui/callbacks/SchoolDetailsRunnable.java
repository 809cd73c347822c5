/*
 * Runs one of three actions on the school details screen, chosen by the constructor's mode. Mode 0
 * hides the title text through the activity's binding. Every other mode opens a SystemErrorPopup
 * with a fixed token-authentication failure message, passing the activity as both the first and
 * the third constructor argument.
 */
package app.ui.callbacks;

import android.view.View;
import com.rentalio.msvgolive.presentation.activities.SchoolDetailsActivity;
import app.databinding.SchoolDetailsBinding;
import app.videoplayer.SystemErrorPopup;
import kotlin.jvm.internal.Intrinsics;

public final class SchoolDetailsRunnable implements Runnable {
    public final SchoolDetailsActivity activity;
    /**
     * Only 0 behaves differently; 1, 2 and any other value share the popup behaviour.
     */
    public final int mode;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                SchoolDetailsActivity schoolDetailsActivity = this.activity;
                int i = SchoolDetailsActivity.DEFAULT_SELECTION;
                Intrinsics.checkNotNullParameter(schoolDetailsActivity, "this$0");
                SchoolDetailsBinding schoolDetailsBinding = schoolDetailsActivity.binding;
                if (schoolDetailsBinding != null) {
                    // A null binding ends in a throw.
                    schoolDetailsBinding.titleText.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("_view");
                    throw null;
                }
            case 1:
                SchoolDetailsActivity schoolDetailsActivity2 = this.activity;
                // The popup object is created here and no reference to it is kept.
                new SystemErrorPopup(schoolDetailsActivity2, "Failed to Authenticate Token", schoolDetailsActivity2);
                return;
            default:
                SchoolDetailsActivity schoolDetailsActivity3 = this.activity;
                new SystemErrorPopup(schoolDetailsActivity3, "Failed to Authenticate Token", schoolDetailsActivity3);
                return;
        }
    }

    public SchoolDetailsRunnable(SchoolDetailsActivity schoolDetailsActivity, int i) {
        this.mode = i;
        // Both branches assign the same activity, so the mode has no effect on construction.
        if (i != 1) {
            this.activity = schoolDetailsActivity;
        } else {
            this.activity = schoolDetailsActivity;
        }
    }
}
