// Stand-in for the player object of the YouTube Android Player API (the implementation behind
// com.google.android.youtube.player.YouTubePlayer), which no registry serves. It plays nothing: it
// records the videos loaded and the fullscreen settings, tells its fullscreen listener when the
// fullscreen state changes, and tells its state listener when a video loads or reaches its end.
package com.google.android.youtube.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LocalYouTubePlayer implements YouTubePlayer {

    private final List<String> loadedVideoIds = new ArrayList<>();
    private boolean fullscreen;
    private boolean showFullscreenButton = true;
    private boolean videoEnded;
    private OnFullscreenListener fullscreenListener;
    private PlayerStateChangeListener stateListener;

    @Override
    public void setFullscreen(boolean fullscreen) {
        if (this.fullscreen == fullscreen) {
            return;
        }
        this.fullscreen = fullscreen;
        if (fullscreenListener != null) {
            fullscreenListener.onFullscreen(fullscreen);
        }
    }

    @Override
    public void setShowFullscreenButton(boolean show) {
        showFullscreenButton = show;
    }

    @Override
    public void setOnFullscreenListener(OnFullscreenListener listener) {
        fullscreenListener = listener;
    }

    @Override
    public void loadVideo(String videoId, int timeMillis) {
        loadedVideoIds.add(videoId);
        videoEnded = false;
        if (stateListener != null) {
            stateListener.onLoading();
            stateListener.onLoaded(videoId);
        }
    }

    @Override
    public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
        stateListener = listener;
    }

    /** The loaded video reaches its end (what a viewer sees when a stream or video finishes). */
    public void endVideo() {
        videoEnded = true;
        if (stateListener != null) {
            stateListener.onVideoEnded();
        }
    }

    public List<String> getLoadedVideoIds() {
        return Collections.unmodifiableList(loadedVideoIds);
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public boolean isShowingFullscreenButton() {
        return showFullscreenButton;
    }

    public boolean isVideoEnded() {
        return videoEnded;
    }
}
