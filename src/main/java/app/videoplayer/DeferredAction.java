package app.videoplayer;

import ma.e_2;

/**
 * Action 0 refreshes the audio track name. Any other value refreshes the subtitle state.
 */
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
        if (action == 0) {
            VideoMediaPlayerView.access$updateAudioName(this.playerView);
        } else {
            VideoMediaPlayerView videoMediaPlayerView = this.playerView;
            e_2.i(videoMediaPlayerView, "this$0");
            videoMediaPlayerView.updateSubtitleState();
        }
    }
}
