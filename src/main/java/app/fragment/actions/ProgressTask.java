/*
 * Wraps the deferred actions of a progress fragment in one Runnable, picked by the id given at
 * construction. Ids 0, 1, 3 and 4 ask the fragment's navigation listener to open a named chapter
 * page. Id 2 triggers back navigation, and id 6 stores a new dialog. Id 5 shows the binding's
 * progress bar, and every other id hides it. The listener and progress-bar branches need fields
 * the fragment must have set beforehand; if the listener or binding is still null, they throw an
 * UninitializedPropertyAccessException instead of doing nothing.
 */
package app.fragment.actions;

import android.view.View;
import android.content.Context;

import androidx.activity.ComponentActivity;

import com.rentalio.msvgolive.presentation.webviews.ProgressFragment;

import app.databinding.AbstractWebViewBinding2;
import app.navigation.NavigationListener;
import kotlin.jvm.internal.Intrinsics;
import app.videoplayer.NoInternetDialog;

/** Runs one of the progress screen's deferred actions, chosen by {@code actionId}. */
public final class ProgressTask implements Runnable {
    public final int actionId;
    public final ProgressFragment fragment;

    /**
     * The task keeps the fragment reference and copies none of its state, so each branch reads the
     * listener, binding or context as they are when run is called, not when the task is built.
     */
    public ProgressTask(ProgressFragment progressFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = progressFragment;
    }

    @Override
    public final void run() {
        int defaultValue = 0;
        ProgressFragment progressFragment;
        NoInternetDialog noInternetDialog = null;
        // Every case ends in a return or a throw, so no branch falls through into the next despite
        // the missing break statements.
        switch (this.actionId) {
            case 0:
                progressFragment = this.fragment;
                defaultValue = ProgressFragment.DEFAULT_VALUE;
                // Throws a NullPointerException if the task was built with a null fragment.
                Intrinsics.checkNotNullParameter(progressFragment, "this$0");
                NavigationListener navigationListener = progressFragment.listener;
                if (navigationListener != null) {
                    navigationListener.navigate("chapter_page_learning_video", 600);
                    return;
                } else {
                    // Reached when the fragment's listener has not been assigned yet. This call
                    // throws, so the throw on the next line never executes.
                    Intrinsics.throwUninitializedPropertyAccessException("_listener");
                    throw null;
                }
            case 1:
                progressFragment = this.fragment;
                defaultValue = ProgressFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(progressFragment, "this$0");
                NavigationListener navigationListener2 = progressFragment.listener;
                if (navigationListener2 != null) {
                    navigationListener2.navigate("chapter_tests", 600);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("_listener");
                    throw null;
                }
            case 2:
                progressFragment = this.fragment;
                defaultValue = ProgressFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(progressFragment, "this$0");
                // Without an attached activity the back press is skipped quietly, unlike the
                // listener branches, which throw.
                ComponentActivity activity = progressFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            case 3:
                progressFragment = this.fragment;
                defaultValue = ProgressFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(progressFragment, "this$0");
                NavigationListener navigationListener3 = progressFragment.listener;
                if (navigationListener3 != null) {
                    navigationListener3.navigate("chapter_page_msvgo_quiz", 600);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("_listener");
                    throw null;
                }
            case 4:
                progressFragment = this.fragment;
                defaultValue = ProgressFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(progressFragment, "this$0");
                NavigationListener navigationListener4 = progressFragment.listener;
                if (navigationListener4 != null) {
                    navigationListener4.navigate("chapter_page_textbook_qna", 600);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("_listener");
                    throw null;
                }
            case 5:
                progressFragment = this.fragment;
                defaultValue = ProgressFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(progressFragment, "this$0");
                AbstractWebViewBinding2 abstractWebViewBinding2 = progressFragment.binding;
                if (abstractWebViewBinding2 != null) {
                    // Id 5 and the default branch form a show/hide pair over the same progress
                    // bar: VISIBLE here, GONE below, which also gives up the bar's layout space.
                    abstractWebViewBinding2.progressBar.setVisibility(View.VISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 6:
                progressFragment = this.fragment;
                defaultValue = ProgressFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(progressFragment, "this$0");
                // A detached fragment has no context, so the dialog field ends up null, replacing
                // any earlier dialog.
                Context context = progressFragment.getContext();
                if (context != null) {
                    noInternetDialog = new NoInternetDialog(context, 0);
                }
                progressFragment.noInternetDialog = noInternetDialog;
                return;
            // Covers id 7 and every id outside 0 to 6, so an unexpected id hides the progress bar
            // rather than failing.
            default:
                progressFragment = this.fragment;
                defaultValue = ProgressFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(progressFragment, "this$0");
                AbstractWebViewBinding2 abstractWebViewBinding22 = progressFragment.binding;
                if (abstractWebViewBinding22 != null) {
                    abstractWebViewBinding22.progressBar.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
