/*
 * Runs one quiz-screen UI step on a QuizFragment, chosen by kind; LiveDataObserver posts kinds 3
 * and 4. Kind 1 attaches an item listener to firstSpinner and kind 0 attaches one to
 * secondSpinner. Kind 2 shows the progress bar and hides the scroll view. Kind 3 and any higher
 * kind repopulate the quiz from the view model's current question. The spinner and loading steps
 * throw UninitializedPropertyAccessException named "_view" when quizDataBinding is null.
 */
package app.fragments;

import android.view.View;
import app.databinding.FilterFormLayoutBinding;
import kotlin.jvm.internal.Intrinsics;

// Sets up the quiz filter spinners, shows the progress bar, or repopulates the quiz data, depending on kind.
public final class SpinnerSetupTask implements Runnable {
    /**
     * Values 3 and above all repopulate the quiz data.
     */
    public final int kind;
    public final QuizFragment owner;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                QuizFragment owner = this.owner;
                int startIndex = QuizFragment.START_INDEX;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                FilterFormLayoutBinding filterFormLayoutBinding = owner.quizDataBinding;
                if (filterFormLayoutBinding != null) {
                    // Each run installs a new listener, replacing whatever listener the spinner
                    // had before.
                    filterFormLayoutBinding.secondSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(owner));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("_view");
                    throw null;
                }
                return;
            case 1:
                QuizFragment owner2 = this.owner;
                int startIndex2 = QuizFragment.START_INDEX;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                FilterFormLayoutBinding filterFormLayoutBinding2 = owner2.quizDataBinding;
                if (filterFormLayoutBinding2 != null) {
                    // firstSpinner gets a different listener class from the one kind 0 attaches to
                    // secondSpinner.
                    filterFormLayoutBinding2.firstSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(owner2));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("_view");
                    throw null;
                }
                return;
            case 2:
                QuizFragment owner3 = this.owner;
                int startIndex3 = QuizFragment.START_INDEX;
                Intrinsics.checkNotNullParameter(owner3, "this$0");
                FilterFormLayoutBinding filterFormLayoutBinding3 = owner3.quizDataBinding;
                if (filterFormLayoutBinding3 != null) {
                    // Shows the loading state and hides the content; this task never reverses it.
                    filterFormLayoutBinding3.progressBar.setVisibility(View.VISIBLE);
                    FilterFormLayoutBinding filterFormLayoutBinding4 = owner3.quizDataBinding;
                    if (filterFormLayoutBinding4 != null) {
                        filterFormLayoutBinding4.scrollView.setVisibility(View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("_view");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("_view");
                    throw null;
                }
                return;
            case 3:
                QuizFragment quizFragment = this.owner;
                int startIndex4 = QuizFragment.START_INDEX;
                Intrinsics.checkNotNullParameter(quizFragment, "this$0");
                // The current question is read when the task runs, not when it is queued, so a
                // posted task uses whatever question is current at that moment.
                quizFragment.populateQuizData(quizFragment.getQuizViewModel().getCurrentQuestion());
                return;
            default:
                QuizFragment quizFragment2 = this.owner;
                int startIndex5 = QuizFragment.START_INDEX;
                Intrinsics.checkNotNullParameter(quizFragment2, "this$0");
                // Same call as kind 3, so kinds 3 and 4 posted by LiveDataObserver have the same
                // effect.
                quizFragment2.populateQuizData(quizFragment2.getQuizViewModel().getCurrentQuestion());
                return;
        }
    }

    public SpinnerSetupTask(QuizFragment quizFragment, int kind) {
        this.kind = kind;
        this.owner = quizFragment;
    }
}
