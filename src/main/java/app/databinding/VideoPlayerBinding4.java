/*
 * Abstract binding that holds two nested layout bindings, a container and a YouTubePlayerView in
 * public final fields, storing each constructor argument unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.youtube.player.YouTubePlayerView;

public abstract class VideoPlayerBinding4 extends ViewDataBinding {

    /**
     * A nested binding, not a view; the header's own views are reached through it.
     */
    @NonNull
    public final AbstractSearchBinding headerBinding;
    @NonNull
    public final BaseIconGridBinding contentBinding;
    @NonNull
    public final RelativeLayout playerContainer;
    @NonNull
    public final YouTubePlayerView youTubePlayer;

    public VideoPlayerBinding4(Object bindingComponent, View root, int localFieldCount,
                                  AbstractSearchBinding headerBinding,
                                  BaseIconGridBinding contentBinding,
                                  RelativeLayout playerContainer,
                                  YouTubePlayerView youTubePlayer) {
        super(bindingComponent, root, localFieldCount);
        this.headerBinding = headerBinding;
        this.contentBinding = contentBinding;
        this.playerContainer = playerContainer;
        this.youTubePlayer = youTubePlayer;
    }



}
