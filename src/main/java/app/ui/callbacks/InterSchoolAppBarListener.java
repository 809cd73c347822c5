/*
 * Reacts to the app bar's vertical offset on the inter-school challenge screen, in four bands
 * tested in order. At offset 0 (fully expanded) it hides noResultText and turns the video overlay
 * off. At or beyond the total scroll range (fully collapsed) it fades noResultText in, sets the
 * icon text, hides containerLayout and removes the fragment tagged "leader_board_video". Beyond a
 * third of the layout height it pauses that fragment and turns the overlay on. Otherwise it only
 * hides noResultText. Because the collapsed check comes first, it takes priority over the
 * one-third check.
 */
package app.ui.callbacks;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.databinding.CollapsingTabBinding;
import app.fragments.VideoPlayerFragment;

import com.google.android.material.appbar.AppBarLayout;
import com.rentalio.msvgolive.presentation.activities.MSVInterSchoolChallenge;

import kotlin.jvm.internal.Intrinsics;

public final class InterSchoolAppBarListener implements AppBarLayout.OnOffsetChangedListener {
    public final MSVInterSchoolChallenge activity;

    @Override
    public final void onOffsetChanged(AppBarLayout layout, int offset) {
        MSVInterSchoolChallenge activity = this.activity;
        int index = MSVInterSchoolChallenge.initialIndex;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // AppBarLayout reports 0 when fully expanded and negative offsets while collapsing, so the
        // later checks use Math.abs.
        if (offset == 0) {
            CollapsingTabBinding binding = activity.binding;
            if (binding != null) {
                binding.noResultText.setVisibility(View.GONE);
                activity.setVideoOverlayVisible(false);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("_view");
                throw null;
            }
        } else if (Math.abs(offset) >= layout.getTotalScrollRange()) {
            // Fully collapsed: show the header text and drop the video fragment.
            CollapsingTabBinding binding = activity.binding;
            if (binding != null) {
                binding.noResultText.setVisibility(View.VISIBLE);
                CollapsingTabBinding binding2 = activity.binding;
                if (binding2 != null) {
                    // ViewPropertyAnimator starts by itself without a start() call, and the
                    // two-second fade keeps running after this method returns.
                    binding2.noResultText.animate().alpha(1.0f).setDuration(2000L);
                    activity.showIconText("V");
                    CollapsingTabBinding binding3 = activity.binding;
                    if (binding3 != null) {
                        binding3.containerLayout.setVisibility(View.GONE);
                        // The fragment is looked up by tag each time; if none is found, for
                        // example after a previous collapse removed it, the removal is skipped.
                        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("leader_board_video");
                        if (fragment != null) {
                            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                            transaction.remove(fragment);
                            // commit() schedules the removal rather than applying it at once.
                            transaction.commit();
                            return;
                        }
                        return;
                    }
                }
            }
            // Reached only when one of the three binding reads returned null.
            Intrinsics.throwUninitializedPropertyAccessException("_view");
            throw null;
        } else if (Math.abs(offset) > layout.getHeight() / 3) {
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("leader_board_video");
            // Unlike the collapsed branch, this one leaves the fragment attached and only calls
            // setPlaybackState(false) on it.
            if (fragment != null) {
                ((VideoPlayerFragment) fragment).setPlaybackState(false);
            }
            activity.setVideoOverlayVisible(true);
        } else {
            // Band between expanded and one third: only the text is hidden, and the overlay flag
            // is left as it was.
            CollapsingTabBinding binding = activity.binding;
            if (binding != null) {
                binding.noResultText.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("_view");
                throw null;
            }
        }
    }

    public InterSchoolAppBarListener(MSVInterSchoolChallenge activity) {
        this.activity = activity;
    }
}
