/*
 * Runnable that shows one button on the intro video screen: type 0 reveals the secondary button
 * and any other type reveals the action button.
 */
package app.ui.callbacks;

import android.view.View;
import com.rentalio.msvgolive.presentation.activities.AppIntroVideoActivity;

import app.databinding.VideoPlayerBinding;

/**
 * Makes one of the buttons of {@link AppIntroVideoActivity} visible, chosen by {@code type}.
 */
public final class IntroVideoRunnable implements Runnable {

  public final AppIntroVideoActivity activity;
  public final int type;

  public IntroVideoRunnable(AppIntroVideoActivity activity, int type) {
    this.type = type;
    this.activity = activity;
  }

  @Override
  public final void run() {
    switch (type) {
      case 0:
        AppIntroVideoActivity activity = this.activity;
        int defaultValue = AppIntroVideoActivity.DEFAULT_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        VideoPlayerBinding videoPlayerBinding = activity._view;
        // The binding is a late-initialised property; running this before the activity sets _view
        // throws UninitializedPropertyAccessException instead of changing any view.
        if (videoPlayerBinding == null) {
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("_view");
          throw null;
        }
        // Only visibility changes here; the button's listener and state are left as they are.
        videoPlayerBinding.secondaryButton.setVisibility(View.VISIBLE);
        break;
      default:
        AppIntroVideoActivity activity1 = this.activity;
        int defaultValue1 = AppIntroVideoActivity.DEFAULT_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity1, "this$0");
        VideoPlayerBinding videoPlayerBinding1 = activity1._view;
        if (videoPlayerBinding1 == null) {
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("_view");
          throw null;
        }
        videoPlayerBinding1.actionButton.setVisibility(View.VISIBLE);
    }
  }
}
