/*
 * Abstract base for a video player layout that stores the five views its subclasses pass in: two
 * buttons, a PlayerView, its RelativeLayout container and a loading ProgressBar. Every argument is
 * kept in a public final field assigned once in the constructor.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.exoplayer2.ui.PlayerView;

@SuppressLint("UnknownNullness")
public abstract class VideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RelativeLayout playerContainer;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final MaterialButton secondaryButton;

  /**
   * Subclasses must pass their cast views in this order: actionButton, playerView,
   * secondaryButton, playerContainer, loadingBar. Each one is stored under the matching field
   * name.
   */
  public VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, PlayerView playerView, MaterialButton secondaryButton,
      RelativeLayout playerContainer, ProgressBar loadingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.playerView = playerView;
    this.secondaryButton = secondaryButton;
    this.playerContainer = playerContainer;
    this.loadingBar = loadingBar;
  }
}
