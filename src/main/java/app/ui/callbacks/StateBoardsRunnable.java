/*
 * Runnable that updates the list screen of StateBoardsActivity, with type choosing the update.
 * Type 0 hides the footer, shows the message text, dismisses any existing progress dialog and
 * stores a new NoInternetDialog built on the binding root's context. Every other type only hides
 * the footer text. Both read the activity's _view binding at run time and throw if it is unset.
 */
package app.ui.callbacks;

import android.view.View;
import android.content.Context;

import com.rentalio.msvgolive.presentation.activities.StateBoardsActivity;

import app.databinding.ListScreenBinding;
import app.videoplayer.NoInternetDialog;

/**
 * Updates the views of {@link StateBoardsActivity}; {@code type} selects the update.
 */
public final class StateBoardsRunnable implements Runnable {

   public final StateBoardsActivity activity;
   public final int type;

    public StateBoardsRunnable(StateBoardsActivity activity, int type) {
            this.type = type;
            this.activity = activity;
        }

    @Override
    public final void run() {
        int type = this.type;

        // The default label comes first but only matches values other than 0; its break keeps it
        // from falling into case 0.
        switch(type){
            default:
                StateBoardsActivity activity = this.activity;
                int unset = StateBoardsActivity.UNSET;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                ListScreenBinding listScreenBinding = activity._view;
                if (listScreenBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("_view");
                    throw null;
                }
                // Only the footer changes here; the message text and the dialog stay as they are.
                listScreenBinding.footerText.setVisibility(View.GONE);
                break;


            case 0:
                StateBoardsActivity boardsActivity = this.activity;
                int defaultValue = StateBoardsActivity.UNSET;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(boardsActivity, "this$0");
                ListScreenBinding binding = boardsActivity._view;
                if (binding != null) {
                    binding.footerText.setVisibility(View.GONE);
                    ListScreenBinding binding2 = boardsActivity._view;
                    if (binding2 != null) {
                        binding2.messageText.setVisibility(View.VISIBLE);
                        // The current dialog, if there is one, is dismissed before it is replaced.
                        NoInternetDialog dialog = boardsActivity.getProgressDialog();
                        if (dialog != null) {
                            androidx.appcompat.app.AlertDialog alertDialog = dialog.getDialog();
                            if (alertDialog != null) {
                                alertDialog.dismiss();
                            }
                        }

                        ListScreenBinding binding3 = boardsActivity._view;
                        if (binding3 != null) {
                            Context context = binding3.getRoot().getContext();
                            NoInternetDialog newDialog;
                            // A null context stores null, which clears the activity's progress
                            // dialog.
                            if (context != null) {
                                newDialog = new NoInternetDialog(context, 0);
                            } else {
                                newDialog = null;
                            }

                            // The stored dialog is replaced even when the old one had no
                            // AlertDialog to dismiss.
                            boardsActivity.setProgressDialog(newDialog);
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("_view");
                            throw null;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("_view");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("_view");
                    throw null;
                }
        }

    }

}
