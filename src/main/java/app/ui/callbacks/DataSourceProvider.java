/*
 * Supplies HTTP data sources for HLS playback, with a user agent built from the app name string
 * and 8000 ms connect and read timeouts. The constructor used fixes type, and createDataSource
 * casts context back to the matching screen. Sources requested for the DRM data type are wrapped
 * so the fetched key response passes through HlsAesDecryptor before the player reads it. All other
 * data types get the plain HTTP source.
 */
package app.ui.callbacks;

import com.rentalio.msvgolive.R;
import com.rentalio.msvgolive.presentation.activities.AppIntroVideoActivity;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.ByteArrayDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Util;
import com.rentalio.msvgolive.exoplayer3.source.hls.HlsAesDecryptor;
import android.net.Uri;
import java.io.IOException;
import app.videoplayer.VideoMediaPlayerView;

/**
 * Creates data sources with a user agent built from the app name, for
 * {@link AppIntroVideoActivity} or {@link VideoMediaPlayerView}.
 */
public final class DataSourceProvider implements com.google.android.exoplayer2.source.hls.HlsDataSourceFactory {

  /**
   * Set only by the constructors, 0 for an AppIntroVideoActivity and 1 for a VideoMediaPlayerView;
   * createDataSource relies on it to cast context to the right class.
   */
  public final int type;
  public final Object context;
  public DataSourceProvider(AppIntroVideoActivity activity) {
    this.type = 0;
    this.context = activity;
  }
  public DataSourceProvider(VideoMediaPlayerView videoMediaPlayerView) {
    this.type = 1;
    this.context = videoMediaPlayerView;
  }

  /**
   * Both branches build the same source and differ only in the context used for the user agent.
   * The HLS key request (C.DATA_TYPE_DRM) gets it wrapped in a {@link DecryptedKeySource}.
   */
  @Override
  public final com.google.android.exoplayer2.upstream.DataSource createDataSource(int dataType) {

    switch(type) {

      default:
        VideoMediaPlayerView playerView = (VideoMediaPlayerView) context;
        int defaultValue1 = VideoMediaPlayerView.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerView, "this$0");
        // The view's context supplies the user agent here, while case 0 uses the activity itself
        // as the context.
        return keyed(dataType, new com.google.android.exoplayer2.upstream.DefaultHttpDataSource(Util.getUserAgent(playerView.getContext(), playerView.getContext().getResources().getString(R.string.app_name)), 8000, 8000, false, null));
      case 0:
        AppIntroVideoActivity activity = (AppIntroVideoActivity) context;
        int defaultValue = AppIntroVideoActivity.DEFAULT_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        return keyed(dataType, new com.google.android.exoplayer2.upstream.DefaultHttpDataSource(Util.getUserAgent(activity, activity.getResources().getString(R.string.app_name)), 8000, 8000, false, null));
    }

  }

  /**
   * Only the key request is wrapped; every other data type reads straight from the HTTP source.
   */
  private static DataSource keyed(int dataType, DataSource source) {
    return dataType == C.DATA_TYPE_DRM ? new DecryptedKeySource(source) : source;
  }

  /** Reads the whole key response from upstream and serves it as HlsAesDecryptor returns it. */
  static final class DecryptedKeySource implements DataSource {
    private final DataSource upstream;
    private ByteArrayDataSource key;
    private Uri uri;

    DecryptedKeySource(DataSource upstream) {
      this.upstream = upstream;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
      upstream.addTransferListener(transferListener);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
      // Kept so that getUri still reports the key URI after the upstream source has been closed.
      uri = dataSpec.uri;
      byte[] bytes;
      try {
        upstream.open(dataSpec);
        // The whole response is read and the upstream is closed in finally before anything is
        // served, so read never goes to the network.
        bytes = new HlsAesDecryptor().decrypt(Util.readToEnd(upstream));
      } catch (IOException e) {
        throw e;
      } catch (Exception e) {
        // Non-IO failures from decryption are rethrown as IOException, the only checked exception
        // open may throw.
        throw new IOException(e);
      } finally {
        upstream.close();
      }
      // A null result from decrypt becomes an IOException instead of serving an empty key.
      if (bytes == null) throw new IOException("The HLS key could not be decrypted");
      key = new ByteArrayDataSource(bytes);
      // The in-memory source is opened with a fresh DataSpec holding only the URI, so position and
      // length from the caller's spec are not applied to the key bytes.
      return key.open(new DataSpec(uri));
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
      // Serves bytes from the decrypted key held in memory, which exists only after open has
      // succeeded.
      return key.read(buffer, offset, length);
    }

    @Override
    public Uri getUri() {
      return uri;
    }

    @Override
    public void close() {
      // Works even without a successful open, because key is still null then.
      if (key != null) key.close();
      key = null;
    }
  }
}
