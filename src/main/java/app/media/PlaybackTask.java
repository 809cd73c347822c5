/*
 * A Runnable that drives an HlsSampleStreamWrapper toward finishing preparation: mode 0 just calls
 * maybeFinishPrepare, and any other mode first sets sampleQueuesBuilt.
 */
package app.media;

import com.rentalio.msvgolive.exoplayer3.source.hls.HlsSampleStreamWrapper;

public final class PlaybackTask implements Runnable {
    public final int mode;

    public final HlsSampleStreamWrapper owner;

    public PlaybackTask(HlsSampleStreamWrapper owner, final int mode) {
        this.mode  = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Only 0 takes the short path; modes 1 and 7 behave the same.
        switch (mode) {
            case 0:
            this.owner.maybeFinishPrepare();
            return;
            default:
            // Marks the sample queues as built before finishing preparation.
            HlsSampleStreamWrapper wrapper = this.owner;
            wrapper.sampleQueuesBuilt = true;
            wrapper.maybeFinishPrepare();
        }
    }
}
