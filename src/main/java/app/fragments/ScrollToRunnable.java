/*
 * Smooth-scrolls a fragment's ScrollView to a vertical offset. The target is kept as Object and
 * cast in run according to kind: kinds 0 and 1 expect a TextbookQaFragment and use its binding,
 * and any other kind expects a QuizFragment and uses quizDataBinding. The QuizFragment constructor
 * fixes kind at 2, while the TextbookQaFragment constructor stores whatever kind it receives.
 * Passing 2 to it therefore makes run cast a TextbookQaFragment to QuizFragment and throw
 * ClassCastException.
 */
package app.fragments;

import app.databinding.AbstractScrollContentBinding;
import app.databinding.FilterFormLayoutBinding;
import kotlin.jvm.internal.Intrinsics;

// Scrolls the target fragment's scroll view to the given vertical offset.
public final class ScrollToRunnable implements Runnable {
    /**
     * Kinds 0 and 1 run identical code.
     */
    public final int kind;
    /**
     * Target scroll y in pixels; the cast to int truncates toward zero, e.g. 240.9f scrolls to 240
     * and -3.7f to -3.
     */
    public final float offset;
    /**
     * A single Object field serves both fragment types; its real type must match kind.
     */
    public final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                TextbookQaFragment textbookQaFragment = (TextbookQaFragment) this.target;
                float offset = this.offset;
                int defaultIndex = TextbookQaFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(textbookQaFragment, "this$0");
                AbstractScrollContentBinding abstractScrollContentBinding = textbookQaFragment.binding;
                if (abstractScrollContentBinding != null) {
                    // A zero-velocity fling is issued before smoothScrollTo on every path.
                    abstractScrollContentBinding.scrollView.fling(0);
                    AbstractScrollContentBinding abstractScrollContentBinding2 = textbookQaFragment.binding;
                    if (abstractScrollContentBinding2 != null) {
                        // Only the vertical position changes; x is always 0.
                        abstractScrollContentBinding2.scrollView.smoothScrollTo(0, (int) offset);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("_view");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("_view");
                    throw null;
                }
                return;
            case 1:
                TextbookQaFragment textbookQaFragment2 = (TextbookQaFragment) this.target;
                float offset2 = this.offset;
                int defaultIndex2 = TextbookQaFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(textbookQaFragment2, "this$0");
                AbstractScrollContentBinding abstractScrollContentBinding3 = textbookQaFragment2.binding;
                // A null binding throws UninitializedPropertyAccessException named "_view" rather
                // than skipping the scroll.
                if (abstractScrollContentBinding3 != null) {
                    abstractScrollContentBinding3.scrollView.fling(0);
                    AbstractScrollContentBinding abstractScrollContentBinding4 = textbookQaFragment2.binding;
                    if (abstractScrollContentBinding4 != null) {
                        abstractScrollContentBinding4.scrollView.smoothScrollTo(0, (int) offset2);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("_view");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("_view");
                    throw null;
                }
                return;
            default:
                QuizFragment quizFragment = (QuizFragment) this.target;
                float offset3 = this.offset;
                int startIndex = QuizFragment.START_INDEX;
                Intrinsics.checkNotNullParameter(quizFragment, "this$0");
                FilterFormLayoutBinding filterFormLayoutBinding = quizFragment.quizDataBinding;
                // The quiz branch reads quizDataBinding, not the TextbookQaFragment binding used
                // by kinds 0 and 1.
                if (filterFormLayoutBinding != null) {
                    filterFormLayoutBinding.scrollView.fling(0);
                    FilterFormLayoutBinding filterFormLayoutBinding2 = quizFragment.quizDataBinding;
                    if (filterFormLayoutBinding2 != null) {
                        filterFormLayoutBinding2.scrollView.smoothScrollTo(0, (int) offset3);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("_view");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("_view");
                    throw null;
                }
                return;
        }
    }

    /**
     * The kind is stored as given, so callers must pass 0 or 1 to match the TextbookQaFragment
     * target.
     */
    public ScrollToRunnable(TextbookQaFragment fragment, float offset, int kind) {
        this.kind = kind;
        this.target = fragment;
        this.offset = offset;
    }

    /**
     * Fixing kind at 2 sends run to the default branch, which casts the target to QuizFragment.
     */
    public ScrollToRunnable(QuizFragment fragment, float offset) {
        this.kind = 2;
        this.target = fragment;
        this.offset = offset;
    }
}
