package app.player.chunk;

import com.rentalio.msvgolive.exoplayer3.upstream.Loader;
import com.rentalio.msvgolive.exoplayer3.upstream.h_2;

import java.util.Objects;

/**
 * Base {@link Loader.e_2} that reads its data spec through a wrapped data source.
 */
public abstract class MediaLoadable implements Loader.e_2 {

    /**
     * Wraps the data source passed to the constructor.
     */
    public final h_2 statsDataSource;

    /**
     * Defines the data to be loaded.
     */
    public final nh.e_2 dataSpec;

    public final int trackType;

    public final eg.h_2 trackFormat;
    public final int trackSelectionReason;

    public final Object trackSelectionData;

    public final long startTimeUs;

    public final long endTimeUs;

    /**
     * dataSpec must be non-null. Every other reference, trackFormat included, is stored exactly as
     * given.
     */
    public MediaLoadable(
            com.rentalio.msvgolive.exoplayer3.upstream.b_2 dataSource,
            nh.e_2 dataSpec,
            int trackType,
            eg.h_2 trackFormat,
            int trackSelectionReason,
            Object trackSelectionData,
            long startTimeUs,
            long endTimeUs) {
        // The raw dataSource is never stored, so every read and close goes through this wrapper.
        this.statsDataSource = new h_2(dataSource);
        // A null dataSpec throws NullPointerException here, after the wrapper is already built.
        Objects.requireNonNull(dataSpec);
        this.dataSpec = dataSpec;
        this.trackType = trackType;
        this.trackFormat = trackFormat;
        this.trackSelectionReason = trackSelectionReason;
        this.trackSelectionData = trackSelectionData;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }
}
