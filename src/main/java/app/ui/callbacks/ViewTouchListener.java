/*
 * Touch listener whose behaviour depends on the constructor used. For an EmbedYouTubePlayer target
 * it hides the keyboard for the header's titleItem. For a MathJaxView it calls its listener's
 * onTextClick when clickEnabled is set. For a VideoMediaPlayerView it flips viewVisible. Every
 * branch returns false, so the touch is not consumed and the view still receives it.
 */
package app.ui.callbacks;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import di.RecyclerCallback;
import app.videoplayer.VideoMediaPlayerView;

import com.rentalio.msvgolive.presentation.activities.EmbedYouTubePlayer;
import com.rentalio.msvgolive.presentation.uiComponents.MathJaxView;

import kotlin.jvm.internal.Intrinsics;

public final class ViewTouchListener implements View.OnTouchListener {
    public final int kind;
    /**
     * Stored as Object and cast in onTouch according to kind; each constructor overload sets kind
     * to match its target type.
     */
    public final Object target;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (kind) {
            case 0:{
                EmbedYouTubePlayer player = (EmbedYouTubePlayer) target;
                Intrinsics.checkNotNullParameter(player, "this$0");
                // Reads _view.headerBinding.titleItem directly, so a null _view or headerBinding
                // throws NullPointerException.
                player.hideKeyboard(player, player._view.headerBinding.titleItem);
                return false;
            }
            case 1:{
                MathJaxView mathJaxView = (MathJaxView) target;
                int index = MathJaxView.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(mathJaxView, "this$0");
                // When clickEnabled is false, the touch passes on without the listener being
                // called.
                if (mathJaxView.clickEnabled) {
                    RecyclerCallback listener = mathJaxView._listener;
                    // A set clickEnabled with no listener assigned throws
                    // UninitializedPropertyAccessException.
                    if (listener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_listener");
                        throw null;
                    }
                    listener.onTextClick();
                }
                return false;
            }
            default:{
                VideoMediaPlayerView videoView = (VideoMediaPlayerView) target;
                int index = VideoMediaPlayerView.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(videoView, "this$0");
                SystemClock.elapsedRealtime();
                // XOR with true flips the flag on each call: true becomes false and false becomes
                // true.
                videoView.viewVisible ^= true;
                return false;
            }
        }
    }

    /**
     * Sets kind 0; the other two constructors set 1 and 2.
     */
    public ViewTouchListener(EmbedYouTubePlayer target) {
        kind = 0;
        this.target = target;
    }

    public ViewTouchListener(MathJaxView target) {
        kind = 1;
        this.target = target;
    }

    public ViewTouchListener(VideoMediaPlayerView target) {
        kind = 2;
        this.target = target;
    }
}
