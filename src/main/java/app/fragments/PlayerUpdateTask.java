/*
 * Updates a VideoPlayerFragment's player from a posted task. Kind 0 copies the fragment's
 * resumedFromPause flag into the player's paused state. Any other kind resumes playback once if
 * pendingPlayback is set and the player is not force-stopped, then dismisses the no-internet
 * dialog. Every step skips silently when the player, controller or dialog is null.
 */
package app.fragments;

import androidx.appcompat.app.AlertDialog;
import app.videoplayer.NoInternetDialog;
import app.videoplayer.VideoMediaPlayerView;
import kotlin.jvm.internal.Intrinsics;

// Kind 0 syncs the player's paused state; any other kind resumes pending playback and dismisses the no-internet dialog.
public final class PlayerUpdateTask implements Runnable {
    public final int kind;
    public final VideoPlayerFragment owner;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                VideoPlayerFragment owner = this.owner;
                int defaultInt = VideoPlayerFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                VideoMediaPlayerView videoMediaPlayerView = owner.videoPlayer;
                if (videoMediaPlayerView != null) {
                    // resumedFromPause is passed as it is at run time; with no player nothing
                    // changes.
                    videoMediaPlayerView.setPlayerViewPaused(owner.resumedFromPause);
                    return;
                }
                return;
            default:
                VideoPlayerFragment videoPlayerFragment = this.owner;
                int defaultInt2 = VideoPlayerFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(videoPlayerFragment, "this$0");
                VideoMediaPlayerView videoMediaPlayerView2 = videoPlayerFragment.videoPlayer;
                boolean canResume = true;
                // canResume is never changed, so this condition holds exactly when a player exists
                // and get_forceStop() returns false.
                if ((videoMediaPlayerView2 == null || videoMediaPlayerView2.get_forceStop()) ? false : canResume) {
                    if (videoPlayerFragment.pendingPlayback) {
                        // The flag is cleared before resuming, so one pending request produces one
                        // resume; later runs leave the player alone until the flag is set again.
                        videoPlayerFragment.pendingPlayback = false;
                        VideoMediaPlayerView videoMediaPlayerView3 = videoPlayerFragment.videoPlayer;
                        if (videoMediaPlayerView3 != null) {
                            videoMediaPlayerView3.setPlayingState(true, false);
                        }
                    }
                }
                // The dialog is dismissed whether or not playback resumed.
                NoInternetDialog controller = videoPlayerFragment.controller;
                if (controller != null) {
                    AlertDialog alertDialogHolder = controller.getDialog();
                    if (alertDialogHolder != null) {
                        alertDialogHolder.dismiss();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public PlayerUpdateTask(VideoPlayerFragment videoPlayerFragment, int kind) {
        this.kind = kind;
        this.owner = videoPlayerFragment;
    }
}
