package app.fragments;

import android.view.View;

import app.dialogs.DialogActionListener;
import kotlin.jvm.internal.Intrinsics;

// Forwards a bottom sheet button click to its listener and dismisses the sheet.
public final class DialogClickListener implements View.OnClickListener {
    /**
     * 0 triggers onPrimaryAction, any other value onSecondaryAction.
     */
    public final int kind;
    public final PersistentBottomSheetFragment dialog;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PersistentBottomSheetFragment dialog2 = this.dialog;
                Intrinsics.checkNotNullParameter(dialog2, "this$0");
                DialogActionListener dialogActionListener = dialog2.dialogActionListener;
                if (dialogActionListener != null) {
                    // The listener runs before dismiss(), so it is called while the sheet is still
                    // showing.
                    dialogActionListener.onPrimaryAction();
                }
                // Dismisses even with no listener, so either button always closes the sheet.
                dialog2.dismiss();
                return;
            default:
                PersistentBottomSheetFragment dialog3 = this.dialog;
                Intrinsics.checkNotNullParameter(dialog3, "this$0");
                DialogActionListener dialogActionListener2 = dialog3.dialogActionListener;
                if (dialogActionListener2 != null) {
                    dialogActionListener2.onSecondaryAction();
                }
                dialog3.dismiss();
                return;
        }
    }

    public DialogClickListener(PersistentBottomSheetFragment persistentBottomSheetFragment, int kind) {
        this.kind = kind;
        this.dialog = persistentBottomSheetFragment;
    }
}
