/*
 * Handles taps on a PersistentBottomSheetFragment's buttons: kind 0 asks the sheet's listener to
 * customize dictation, any other kind asks it to dismiss the bottom sheet. In both cases the sheet
 * then dismisses itself.
 */
package app.fragments;

import android.view.View;

import app.listeners.BottomSheetListener;
import kotlin.jvm.internal.Intrinsics;

// Forwards a bottom sheet button click to its listener and dismisses the sheet.
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final PersistentBottomSheetFragment dialog;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PersistentBottomSheetFragment dialog2 = this.dialog;
                Intrinsics.checkNotNullParameter(dialog2, "this$0");
                // The listener may be absent; the callback is then skipped but the sheet still
                // closes.
                BottomSheetListener dialogActionListener = dialog2.getListener();
                if (dialogActionListener != null) {
                    dialogActionListener.customizeDictation();
                }
                // Dismissal comes after the callback, so the listener runs while the sheet is
                // still showing.
                dialog2.dismiss();
                return;
            default:
                PersistentBottomSheetFragment dialog3 = this.dialog;
                Intrinsics.checkNotNullParameter(dialog3, "this$0");
                BottomSheetListener dialogActionListener2 = dialog3.getListener();
                if (dialogActionListener2 != null) {
                    dialogActionListener2.dismissBottomSheet();
                }
                dialog3.dismiss();
                return;
        }
    }

    /**
     * One instance is made per button; kind decides which listener method that button fires.
     */
    public DialogClickListener(PersistentBottomSheetFragment persistentBottomSheetFragment, int kind) {
        this.kind = kind;
        this.dialog = persistentBottomSheetFragment;
    }
}
