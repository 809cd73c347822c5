// Stand-in for the YouTube Android Player API's YouTubeInitializationResult
// (com.google.android.youtube.player.YouTubeInitializationResult), which no registry serves. The app
// only names the type in its failure callback; the stand-in view never fails to initialize, so no
// result is ever given.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
}
