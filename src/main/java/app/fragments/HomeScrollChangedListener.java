/*
 * Collapses or expands the home screen's floating action button by comparing the scroll content's
 * current vertical offset with the last offset stored on the fragment. A larger offset shrinks the
 * button and a smaller one extends it. Each change writes the new offset back to the fragment, so
 * the next callback compares against it. After both checks it asks the fragment to recheck
 * top-video visibility. A null binding at any read throws an uninitialized-property exception
 * rather than skipping the update.
 */
package app.fragments;

import kotlin.jvm.internal.Intrinsics;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.rentalio.msvgolive.presentation.fragments.FragmentHome;

import app.databinding.MainScreenBindingBase;

public final class HomeScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {
    public final FragmentHome fragment;

    public HomeScrollChangedListener(FragmentHome fragmentHome) {
        this.fragment = fragmentHome;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        FragmentHome fragmentHome = this.fragment;
        int requestCodeDefault = FragmentHome.REQUEST_CODE_DEFAULT;
        Intrinsics.checkNotNullParameter(fragmentHome, "this$0");
        // The stored offset is a float while getScrollY returns an int, so each comparison widens
        // the int to float.
        float storedScrollY = fragmentHome.bannerAspectRatio;
        MainScreenBindingBase mainScreenBindingBase = fragmentHome.binding;
        if (mainScreenBindingBase != null) {
            // Example: stored 120 and current 300 means the content moved down, so 300 is stored
            // and the button shrinks.
            if (storedScrollY < mainScreenBindingBase.scrollContent.getScrollY()) {
                MainScreenBindingBase scrollBinding = fragmentHome.binding;
                if (scrollBinding != null) {
                    fragmentHome.bannerAspectRatio = scrollBinding.scrollContent.getScrollY();
                    MainScreenBindingBase fabBinding = fragmentHome.binding;
                    if (fabBinding != null) {
                        ExtendedFloatingActionButton extendedFloatingActionButton = fabBinding.fabAction;
                        extendedFloatingActionButton.shrink();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("_view");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("_view");
                    throw null;
                }
            }
            // Re-read after the first block, so an offset just written there equals the current
            // one and the extend branch cannot also fire; with stored 300 and current 300 neither
            // branch runs.
            float latestStoredScrollY = fragmentHome.bannerAspectRatio;
            MainScreenBindingBase currentBinding = fragmentHome.binding;
            if (currentBinding != null) {
                if (latestStoredScrollY > currentBinding.scrollContent.getScrollY()) {
                    MainScreenBindingBase scrollBinding = fragmentHome.binding;
                    if (scrollBinding != null) {
                        fragmentHome.bannerAspectRatio = scrollBinding.scrollContent.getScrollY();
                        MainScreenBindingBase fabBinding = fragmentHome.binding;
                        if (fabBinding != null) {
                            ExtendedFloatingActionButton extendedFloatingActionButton = fabBinding.fabAction;
                            extendedFloatingActionButton.extend();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("_view");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("_view");
                        throw null;
                    }
                }
                // Reached on every callback whose bindings are present, whether or not the button
                // changed.
                fragmentHome.checkTopVideoVisibility();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("_view");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("_view");
        throw null;
    }
}
