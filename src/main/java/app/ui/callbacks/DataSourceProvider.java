package app.ui.callbacks;

import com.rentalio.msvgolive.R;
import com.rentalio.msvgolive.presentation.activities.AppIntroVideoActivity;

import com.google.android.exoplayer2.util.Util;
import app.videoplayer.VideoMediaPlayerView;

/**
 * Creates data sources with a user agent built from the app name, for
 * {@link AppIntroVideoActivity} or {@link VideoMediaPlayerView}.
 */
public final class DataSourceProvider implements com.google.android.exoplayer2.source.hls.HlsDataSourceFactory {

  public final int type;
  public final Object context;
  /**
   * The constructor fixes the type: 0 for the intro activity, 1 for the player view.
   */
  public DataSourceProvider(AppIntroVideoActivity activity) {
    this.type = 0;
    this.context = activity;
  }
  public DataSourceProvider(VideoMediaPlayerView videoMediaPlayerView) {
    this.type = 1;
    this.context = videoMediaPlayerView;
  }

  /**
   * dataType is ignored. Both branches build the same source and differ only in the context used
   * for the user agent.
   */
  @Override
  public final com.google.android.exoplayer2.upstream.DataSource createDataSource(int dataType) {

    switch(type) {

      default:
        VideoMediaPlayerView playerView = (VideoMediaPlayerView) context;
        int defaultValue1 = VideoMediaPlayerView.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerView, "this$0");
        // The player view branch uses the view's stored context for both the user agent and the
        // app name lookup.
        return new com.google.android.exoplayer2.upstream.DefaultHttpDataSource(Util.getUserAgent(playerView.getContext(), playerView.getContext().getResources().getString(R.string.app_name)), 8000, 8000, false, null);
      case 0:
        AppIntroVideoActivity activity = (AppIntroVideoActivity) context;
        int defaultValue = AppIntroVideoActivity.DEFAULT_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        return new com.google.android.exoplayer2.upstream.DefaultHttpDataSource(Util.getUserAgent(activity, activity.getResources().getString(R.string.app_name)), 8000, 8000, false, null);
    }

  }
}
