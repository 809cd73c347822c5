/*
 * Runs one of two deferred updates on a VideoMediaPlayerView, chosen by the action code fixed at
 * construction.
 */
package app.videoplayer;

import kotlin.jvm.internal.Intrinsics;

public final class DeferredAction implements Runnable {

    public final int action;

    public final VideoMediaPlayerView playerView;

    public DeferredAction(VideoMediaPlayerView videoMediaPlayerView, int action) {
        this.action = action;
        this.playerView = videoMediaPlayerView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        // Code 0 refreshes the audio name; every other code, not only 1, refreshes the subtitle
        // state.
        if (action == 0) {
            this.playerView.updateAudioName();
        } else {
            VideoMediaPlayerView videoMediaPlayerView = this.playerView;
            Intrinsics.checkNotNullParameter(videoMediaPlayerView, "this$0");
            videoMediaPlayerView.updateSubtitleState();
        }
    }
}
