/*
 * Runs one of two actions on a TopicVideoPageFragment: kind 0 stores a new NoInternetDialog in
 * progressDialog, and any other kind tells the tagged child VideoPlayerFragment to update its
 * playback state.
 */
package app.fragments;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.videoplayer.NoInternetDialog;
import com.rentalio.msvgolive.presentation.fragments.TopicVideoPageFragment;
import kotlin.jvm.internal.Intrinsics;

// Kind 0 creates the no-internet dialog; any other kind updates the playback state of the embedded video fragment.
public final class TopicVideoTask implements Runnable {
    public final int kind;
    public final TopicVideoPageFragment fragment;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                TopicVideoPageFragment owner = this.fragment;
                int noPosition = TopicVideoPageFragment.NO_POSITION;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Context it = owner.getContext();
                // Without an attached context the field is set to null, overwriting any earlier
                // dialog.
                owner.progressDialog = it == null ? null : new NoInternetDialog(it, 0);
                return;
            default:
                TopicVideoPageFragment topicVideoPageFragment = this.fragment;
                int noPosition2 = TopicVideoPageFragment.NO_POSITION;
                Intrinsics.checkNotNullParameter(topicVideoPageFragment, "this$0");
                // The context check makes sure the fragment is attached before the child manager
                // lookup; a detached fragment's getChildFragmentManager throws
                // IllegalStateException.
                if (topicVideoPageFragment.getContext() != null) {
                    // If no child has videoFragmentTag nothing happens; a child with that tag that
                    // is not a VideoPlayerFragment throws ClassCastException on the cast.
                    Fragment videoFragment = topicVideoPageFragment.getChildFragmentManager().findFragmentByTag(topicVideoPageFragment.videoFragmentTag);
                    if (videoFragment != null) {
                        ((VideoPlayerFragment) videoFragment).setPlaybackState(true);
                    }
                }
                return;
        }
    }

    public TopicVideoTask(TopicVideoPageFragment topicVideoPageFragment, int kind) {
        this.kind = kind;
        this.fragment = topicVideoPageFragment;
    }
}
