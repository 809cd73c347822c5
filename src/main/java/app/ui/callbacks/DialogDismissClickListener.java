/*
 * Click listener that dismisses the AlertDialog it was built with, whichever view was clicked.
 * Both kind branches do the same thing; kind 0 also reads ProfileActivity.defaultIndex first.
 */
package app.ui.callbacks;

import android.view.View;

import com.rentalio.msvgolive.presentation.activities.ProfileActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int kind;
    public final androidx.appcompat.app.AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:{
                androidx.appcompat.app.AlertDialog dialog = this.dialog;
                int defaultIndex = ProfileActivity.defaultIndex;
                // Throws if the listener was built with a null dialog, so dismiss() is never
                // called on null.
                Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
                dialog.dismiss();
                return;
            }
            default:{
                androidx.appcompat.app.AlertDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
                dialog.dismiss();
                return;
            }
        }
    }

    /**
     * Stores the dialog as given. kind is not checked, so any value other than 0 falls to the
     * default branch.
     */
    public DialogDismissClickListener(androidx.appcompat.app.AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }
}
