/*
 * Observes Boolean LiveData on behalf of a QuizFragment. Kinds 0 and 2 ignore the value and post a
 * SpinnerSetupTask (kind 4 or 3) to the UI thread; both of those repopulate the quiz from the
 * current question. Kind 1 and every other kind treat the value as a loading flag and show or hide
 * the loader.
 */
package app.fragments;

import android.app.Activity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

// Reacts to the quiz fragment's boolean LiveData: reloads quiz data or toggles the loader.
public final class LiveDataObserver implements Observer {
    public final int kind;
    public final QuizFragment owner;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                QuizFragment quizFragment = this.owner;
                // The emitted value must be a Boolean (or null), otherwise the cast throws
                // ClassCastException.
                Boolean bool = (Boolean) obj;
                int startIndex = QuizFragment.START_INDEX;
                Intrinsics.checkNotNullParameter(quizFragment, "this$0");
                Activity it = quizFragment.getActivity();
                // If the fragment has no activity the refresh is dropped, not queued for later.
                if (it != null) {
                    // runOnUiThread runs the task at once when already on the main thread and
                    // posts it otherwise.
                    it.runOnUiThread(new SpinnerSetupTask(quizFragment, 4));
                    return;
                }
                return;
            case 1:
                QuizFragment quizFragment2 = this.owner;
                Boolean bool2 = (Boolean) obj;
                int startIndex2 = QuizFragment.START_INDEX;
                Intrinsics.checkNotNullParameter(quizFragment2, "this$0");
                // A null emission throws NullPointerException here rather than being treated as
                // false.
                Intrinsics.checkNotNullExpressionValue(bool2, "it");
                // Example: emitting true calls showLoading, and emitting false calls hideLoader.
                if (bool2.booleanValue()) {
                    quizFragment2.showLoading();
                    return;
                } else {
                    quizFragment2.hideLoader();
                    return;
                }
            case 2:
                QuizFragment quizFragment3 = this.owner;
                Boolean bool3 = (Boolean) obj;
                int startIndex3 = QuizFragment.START_INDEX;
                Intrinsics.checkNotNullParameter(quizFragment3, "this$0");
                Activity it2 = quizFragment3.getActivity();
                if (it2 != null) {
                    // SpinnerSetupTask kind 3 does the same work as kind 4.
                    it2.runOnUiThread(new SpinnerSetupTask(quizFragment3, 3));
                    return;
                }
                return;
            default:
                QuizFragment quizFragment4 = this.owner;
                Boolean bool4 = (Boolean) obj;
                int startIndex4 = QuizFragment.START_INDEX;
                Intrinsics.checkNotNullParameter(quizFragment4, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool4, "it");
                if (bool4.booleanValue()) {
                    quizFragment4.showLoading();
                    return;
                } else {
                    quizFragment4.hideLoader();
                    return;
                }
        }
    }

    public LiveDataObserver(QuizFragment quizFragment, int kind) {
        this.kind = kind;
        this.owner = quizFragment;
    }
}
