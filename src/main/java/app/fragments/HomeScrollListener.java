/*
 * Shrinks the home screen's floating action button when the view reports a downward scroll and
 * extends it on an upward one. It uses the old and new offsets the platform passes in, not any
 * stored value. Afterwards it always has the fragment recheck top-video visibility.
 */
package app.fragments;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.rentalio.msvgolive.presentation.fragments.FragmentHome;

import app.databinding.MainScreenBindingBase;

public final class HomeScrollListener implements View.OnScrollChangeListener {
    public final FragmentHome fragment;

    public HomeScrollListener(FragmentHome fragmentHome) {
        this.fragment = fragmentHome;
    }

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        FragmentHome fragmentHome = this.fragment;
        int requestCodeDefault = FragmentHome.REQUEST_CODE_DEFAULT;
        Intrinsics.checkNotNullParameter(fragmentHome, "this$0");
        // Equal offsets, such as a purely horizontal scroll, leave the button in whatever state it
        // already has.
        if (scrollY > oldScrollY) {
            MainScreenBindingBase mainScreenBindingBase = fragmentHome.binding;
            if (mainScreenBindingBase != null) {
                ExtendedFloatingActionButton extendedFloatingActionButton = mainScreenBindingBase.fabAction;
                extendedFloatingActionButton.shrink();
            } else {
                // Reached only when the fragment's binding is null; this throws instead of
                // ignoring the scroll.
                Intrinsics.throwUninitializedPropertyAccessException("_view");
                throw null;
            }
        }
        if (scrollY < oldScrollY) {
            MainScreenBindingBase mainScreenBindingBase = fragmentHome.binding;
            if (mainScreenBindingBase != null) {
                ExtendedFloatingActionButton extendedFloatingActionButton = mainScreenBindingBase.fabAction;
                extendedFloatingActionButton.extend();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("_view");
                throw null;
            }
        }
        // Runs after either direction or neither, so the visibility check follows every scroll
        // event.
        fragmentHome.checkTopVideoVisibility();
    }
}
