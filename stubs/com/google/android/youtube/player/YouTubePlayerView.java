// Stand-in for the YouTube Android Player API's YouTubePlayerView
// (com.google.android.youtube.player.YouTubePlayerView), which no registry serves. It shows nothing:
// initialize() checks the developer key and reports success at once with a new LocalYouTubePlayer,
// which records what the app asks of it (getPlayer() reads it back).
package com.google.android.youtube.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    private LocalYouTubePlayer player;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Each call hands out a new player; an empty key throws before the listener is called. */
    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (TextUtils.isEmpty(developerKey)) {
            throw new IllegalArgumentException("Developer key cannot be null or empty");
        }
        player = new LocalYouTubePlayer();
        listener.onInitializationSuccess(this, player, false);
    }

    /** The player handed out by the last initialize(), or null before the first one. */
    public LocalYouTubePlayer getPlayer() {
        return player;
    }
}
