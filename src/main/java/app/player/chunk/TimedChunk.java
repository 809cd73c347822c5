/*
 * Base for loadables that always pass track type 1 to MediaLoadable and also require a non-null
 * track format, keeping a sample offset beside the inherited start and end times.
 */
package app.player.chunk;

import java.util.Objects;

/**
 * A {@link MediaLoadable} of track type 1 that requires a track format.
 */
public abstract class TimedChunk extends MediaLoadable {

  public final long sampleOffsetUs;

  public TimedChunk(
      com.rentalio.msvgolive.exoplayer3.upstream.b_2 dataSource,
      nh.e_2 dataSpec,
      eg.h_2 trackFormat,
      int trackSelectionReason,
      Object trackSelectionData,
      long startTimeUs,
      long endTimeUs,
      long sampleOffsetUs) {
    super(dataSource, dataSpec, 1, trackFormat, trackSelectionReason, trackSelectionData, startTimeUs,
        endTimeUs);
    // The check can only run after super has stored the format, because the super call must come
    // first; a null format still makes construction fail.
    Objects.requireNonNull(trackFormat);
    this.sampleOffsetUs = sampleOffsetUs;
  }
}
