// Stand-in for the YouTube Android Player API's YouTubePlayer interface
// (com.google.android.youtube.player.YouTubePlayer), which no registry serves. Only the members the
// app calls or implements; LocalYouTubePlayer is the one implementation.
package com.google.android.youtube.player;

public interface YouTubePlayer {

    void setFullscreen(boolean fullscreen);

    void setShowFullscreenButton(boolean show);

    void setOnFullscreenListener(OnFullscreenListener listener);

    void loadVideo(String videoId, int timeMillis);

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    /** A view that can hand out a player: YouTubePlayerView. */
    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface OnFullscreenListener {
        void onFullscreen(boolean isFullscreen);
    }

    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }

    /** The stand-in player reports no errors, so no reason is ever given. */
    enum ErrorReason {
    }
}
