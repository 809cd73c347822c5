/*
 * Applies one of three updates to a ChapterResourceFragment, chosen by the kind code fixed at
 * construction. Kind 1 stores a new NoInternetDialog in the fragment's noInternetDialog field.
 * Kind 0 and every kind other than 1 resize pdfHomeAppbar by changing its layout params and
 * handing them back to the view. The resize branches read the fragment's binding when the task
 * runs, not when it is built, so the view must be bound at that moment.
 */
package app.fragments;

import android.content.Context;
import android.view.ViewGroup;

import app.databinding.HomeTabsBinding;
import app.videoplayer.NoInternetDialog;
import com.rentalio.msvgolive.presentation.fragments.ChapterResourceFragment;
import kotlin.jvm.internal.Intrinsics;

// Kind 0 sizes the app bar to its content, kind 1 creates the no-internet dialog, any other kind gives the app bar zero height.
public final class ChapterResourceTask implements Runnable {
    /**
     * Selects the branch in run; 0 sizes the bar to its content, 1 creates the dialog, and any
     * other value collapses the bar.
     */
    public final int kind;
    public final ChapterResourceFragment fragment;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ChapterResourceFragment owner = this.fragment;
                int defaultCode = ChapterResourceFragment.FIRST_INDEX;
                // Throws NullPointerException if the task was built with a null fragment, before
                // any view is touched.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // A null binding throws UninitializedPropertyAccessException named "binding", so
                // running this before the view is bound or after it is released fails instead of
                // doing nothing.
                HomeTabsBinding binding = owner.binding;
                if (binding != null) {
                    ViewGroup.LayoutParams layoutParams = binding.pdfHomeAppbar.getLayoutParams();
                    // WRAP_CONTENT makes the bar take its children's height; the default branch
                    // writes 0 into the same field.
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    HomeTabsBinding binding2 = owner.binding;
                    if (binding2 != null) {
                        // Changing the height field alone does not request a new layout; passing
                        // the params back through setLayoutParams does.
                        binding2.pdfHomeAppbar.setLayoutParams(layoutParams);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            case 1:
                ChapterResourceFragment owner2 = this.fragment;
                int defaultCode2 = ChapterResourceFragment.FIRST_INDEX;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                Context it = owner2.getContext();
                // Without an attached context the field becomes null, overwriting any dialog
                // stored earlier.
                owner2.noInternetDialog = it != null ? new NoInternetDialog(it, 0) : null;
                return;
            default:
                ChapterResourceFragment owner3 = this.fragment;
                int defaultCode3 = ChapterResourceFragment.FIRST_INDEX;
                Intrinsics.checkNotNullParameter(owner3, "this$0");
                HomeTabsBinding binding3 = owner3.binding;
                if (binding3 != null) {
                    ViewGroup.LayoutParams layoutParams2 = binding3.pdfHomeAppbar.getLayoutParams();
                    // Collapses the bar to zero pixels by height rather than by changing its
                    // visibility, so kind 0 can restore it by setting WRAP_CONTENT again.
                    layoutParams2.height = 0;
                    HomeTabsBinding binding4 = owner3.binding;
                    if (binding4 != null) {
                        binding4.pdfHomeAppbar.setLayoutParams(layoutParams2);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
        }
    }

    public ChapterResourceTask(ChapterResourceFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
