// Stand-in for the YouTube Android Player API's YouTubeBaseActivity
// (com.google.android.youtube.player.YouTubeBaseActivity), which no registry serves. The screen only
// needs it as its Activity parent; the stand-in player needs no lifecycle handling from it.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
