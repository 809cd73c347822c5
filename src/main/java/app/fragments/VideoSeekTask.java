/*
 * Seeks the video in TopicVideoPageFragment's child VideoPlayerFragment to a stored position, but
 * only when the fragment is attached and a child with videoFragmentTag exists.
 */
package app.fragments;

import androidx.fragment.app.Fragment;

import com.rentalio.msvgolive.presentation.fragments.TopicVideoPageFragment;
import kotlin.jvm.internal.Intrinsics;

// Seeks the embedded video fragment to the given position.
public final class VideoSeekTask implements Runnable {
    public final TopicVideoPageFragment fragment;
    /**
     * Passed unchanged to seekTo, in whatever unit that method expects.
     */
    public final long seekPosition;

    @Override
    public final void run() {
        TopicVideoPageFragment owner = this.fragment;
        long position = this.seekPosition;
        int noPosition = TopicVideoPageFragment.NO_POSITION;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // A detached fragment skips the seek; a later task must be posted to retry it.
        if (owner.getContext() != null) {
            // The child found by tag must be a VideoPlayerFragment, or the cast below throws
            // ClassCastException.
            Fragment videoFragment = owner.getChildFragmentManager().findFragmentByTag(owner.videoFragmentTag);
            if (videoFragment != null) {
                ((VideoPlayerFragment) videoFragment).seekTo(position);
            }
        }
    }

    public VideoSeekTask(TopicVideoPageFragment topicVideoPageFragment, long seekPosition) {
        this.fragment = topicVideoPageFragment;
        this.seekPosition = seekPosition;
    }
}
