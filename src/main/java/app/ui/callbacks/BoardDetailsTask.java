/*
 * Runnable that does one of two things, chosen by kind. Kinds 0 through 5 each install a new
 * NoInternetDialog, built from the root view's context, as the activity's user-details dialog.
 * Every other value, including negatives and 6 or more, hides the optionGText view of the
 * activity's quiz binding. Both paths read the activity's _view binding, so it must be set before
 * the task runs, or the run ends with UninitializedPropertyAccessException. The constructor only
 * stores the activity and kind; all the work happens in run().
 */
package app.ui.callbacks;

import android.view.View;
import android.content.Context;

import androidx.databinding.ViewDataBinding;

import app.databinding.QuizBinding2;
import app.videoplayer.NoInternetDialog;

import com.rentalio.msvgolive.presentation.activities.BoardDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BoardDetailsTask implements Runnable {
    /**
     * Values 0 to 5 select the dialog path; anything else selects the visibility path.
     */
    public final int kind;
    public final BoardDetailsActivity activity;

    @Override
    public final void run() {
        int kind = this.kind;
        // Null fallback, used when the root view returns no context.
        NoInternetDialog noDialog = null;
        switch (kind) {
            case 0:{
                BoardDetailsActivity activity = this.activity;
                int index = BoardDetailsActivity.DEFAULT_INDEX;
                // Throws if the task was built with a null activity, before any binding is read.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ViewDataBinding binding = activity._view;
                // An unset _view ends the run with UninitializedPropertyAccessException. The throw
                // null after that call is never reached, because the call always throws.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_view");
                    throw null;
                }
                // The dialog gets the context the root view runs in, which comes from the same
                // binding the activity holds.
                Context context = binding.getRoot().getContext();
                // A null context stores null here, replacing any dialog already held in
                // userDetailsDialog.
                activity.setUserDetailsDialog(context != null ? new NoInternetDialog(context, 0) : noDialog);
                return;
            }
            // Kinds 1 to 5 repeat kind 0 step for step. Each run builds a new dialog, so running
            // the task twice replaces the first dialog with a second instance.
            case 1:{
                BoardDetailsActivity activity = this.activity;
                int index = BoardDetailsActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ViewDataBinding binding = activity._view;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_view");
                    throw null;
                }
                Context context = binding.getRoot().getContext();
                activity.setUserDetailsDialog(context != null ? new NoInternetDialog(context, 0) : noDialog);
                return;
            }
            case 2:{
                BoardDetailsActivity activity = this.activity;
                int index = BoardDetailsActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ViewDataBinding binding = activity._view;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_view");
                    throw null;
                }
                Context context = binding.getRoot().getContext();
                activity.setUserDetailsDialog(context != null ? new NoInternetDialog(context, 0) : noDialog);
                return;
            }
            case 3:{
                BoardDetailsActivity activity = this.activity;
                int index = BoardDetailsActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ViewDataBinding binding = activity._view;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_view");
                    throw null;
                }
                Context context = binding.getRoot().getContext();
                activity.setUserDetailsDialog(context != null ? new NoInternetDialog(context, 0) : noDialog);
                return;
            }
            case 4:{
                BoardDetailsActivity activity = this.activity;
                int index = BoardDetailsActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ViewDataBinding binding = activity._view;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_view");
                    throw null;
                }
                Context context = binding.getRoot().getContext();
                activity.setUserDetailsDialog(context != null ? new NoInternetDialog(context, 0) : noDialog);
                return;
            }
            case 5:{
                BoardDetailsActivity activity = this.activity;
                int index = BoardDetailsActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ViewDataBinding binding = activity._view;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_view");
                    throw null;
                }
                Context context = binding.getRoot().getContext();
                activity.setUserDetailsDialog(context != null ? new NoInternetDialog(context, 0) : noDialog);
                return;
            }
            // Reached for every kind outside 0 to 5.
            default:{
                BoardDetailsActivity activity = this.activity;
                int index = BoardDetailsActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Here _view is read as the quiz binding type, because optionGText is needed,
                // rather than as the generic ViewDataBinding.
                QuizBinding2 quizBinding = activity._view;
                if (quizBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_view");
                    throw null;
                }
                // GONE also removes the view from layout, so neighbouring views can take its
                // space.
                quizBinding.optionGText.setVisibility(View.GONE);
                return;
            }
        }
    }

    /**
     * The single default branch stores the activity for every kind.
     */
    public BoardDetailsTask(BoardDetailsActivity activity, int kind) {
        this.kind = kind;
        switch (kind) {
            default:{
                this.activity = activity;
                break;
            }
        }
    }
}
