package app.player.chunk;

import java.io.IOException;
import java.util.Arrays;

/**
 * A {@link MediaLoadable} whose data is loaded into a byte array in memory.
 */
public abstract class BufferedChunk extends MediaLoadable {

    /**
     * Buffer the data is read into; may be a recycled array passed to the constructor.
     */
    public byte[] data;

    /**
     * Volatile because b() may set it on another thread while a() is looping. The loop sees the
     * change before its next read.
     */
    public volatile boolean loadCanceled;

    /**
     * @param data An optional recycled array that can be used as the buffer.
     */
    public BufferedChunk(
            com.rentalio.msvgolive.exoplayer3.upstream.b_2 dataSource,
            nh.e_2 dataSpec,
            int trackType,
            eg.h_2 trackFormat,
            int trackSelectionReason,
            Object trackSelectionData,
            byte[] data) {
        // Start and end are both fixed at Long.MIN_VALUE + 1, whatever data is loaded.
        super(
                dataSource,
                dataSpec,
                trackType,
                trackFormat,
                trackSelectionReason,
                trackSelectionData,
                -9223372036854775807L,
                -9223372036854775807L);
        this.data = data;
    }

    @Override
    public final void b() {
        // Cancelling does not interrupt a read in progress. The loop stops before the next read.
        loadCanceled = true;
    }

    @Override
    public final void a() throws IOException, InterruptedException {
        try {
            // Read the whole stream, growing the buffer in 16 KiB steps.
            statsDataSource.d(dataSpec);
            // Counts the valid bytes at the front of data. The array itself may be longer.
            int bytesLoaded = 0;
            int bytesRead = 0;
            // A read returning 0 does not end the loop. Only -1 or a cancel does.
            while (bytesRead != -1 && !loadCanceled) {
                // Before each read, at least 16384 bytes are free after bytesLoaded. For example,
                // a recycled 1000-byte array grows to 17384; with 16384 loaded into a 16384-byte
                // array, it grows to 32768.
                if (data == null) {
                    data = new byte[16384];
                } else if (data.length < bytesLoaded + 16384) {
                    data = Arrays.copyOf(data, data.length + 16384);
                }
                bytesRead = statsDataSource.read(data, bytesLoaded, 16384);
                if (bytesRead != -1) {
                    bytesLoaded += bytesRead;
                }
            }
            // A cancelled load leaves the result unset. Otherwise the result is trimmed to exactly
            // bytesLoaded bytes.
            if (!loadCanceled) {
                ((com.rentalio.msvgolive.exoplayer3.source.hls.e_2.a_2) this).l = Arrays.copyOf(data, bytesLoaded);
            }
        } finally {
            // Runs on success, cancel and exception alike. An IOException from close is discarded
            // so it cannot replace the load's own exception.
            com.rentalio.msvgolive.exoplayer3.upstream.h_2 dataSource = statsDataSource;
            if (dataSource != null) {
                try {
                    dataSource.close();
                } catch (IOException e) {}
            }
        }
    }
}
