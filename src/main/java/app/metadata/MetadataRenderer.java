/*
 * Reads encoded metadata samples from the renderer's source, decodes them, and holds up to five
 * results in a circular queue until playback reaches their times, then hands each one to the
 * MetadataOutput. pendingMetadata and pendingTimesUs are parallel arrays indexed through readIndex
 * and pendingCount. onPositionReset empties the queue, v() also drops the decoder, and
 * onStreamChanged creates a decoder for the first format, which must happen before render decodes.
 * Delivery goes through a Handler on the given looper when one was supplied, and otherwise runs
 * directly on the calling thread.
 */
package app.metadata;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.rentalio.msvgolive.exoplayer3.BaseRenderer;
import com.rentalio.msvgolive.exoplayer3.ExoPlaybackException;

import eg.h_2;

import java.nio.Buffer;
import java.util.Arrays;
import java.util.Objects;

import xi.b_2;

/**
 * Renderer that decodes metadata and passes it to a {@link MetadataOutput}.
 */
public final class MetadataRenderer extends BaseRenderer implements Handler.Callback {

    /**
     * The number of pending output metadata objects that can be held by the renderer. The renderer is
     * able to hold this number of objects before the consumer needs to consume output as it becomes
     * available.
     */
    private static final int MAX_DEFAULT_PENDING_OUTPUT_METADATA_COUNT = 5;

    public final MetadataOutput output;
    public final Handler outputHandler;
    public final MetadataDecoderFactory decoderFactory;
    public final b_2 formatHolder;
    public final MetadataInputBuffer inputBuffer;
    /**
     * Circular queue: the oldest entry sits at readIndex, pendingCount entries follow it, and
     * positions wrap modulo five.
     */
    public final Metadata[] pendingMetadata;
    public final long[] pendingTimesUs;

    public MetadataDecoder decoder;

    public boolean inputEnded;
    public int pendingCount;
    public int readIndex;

    public MetadataRenderer(MetadataOutput output, Looper outputLooper) {
        super(4);
        this.output = Objects.requireNonNull(output);
        // A null looper means no handler, so render calls the output directly.
        outputHandler =
                outputLooper == null ? null : new Handler(outputLooper, this);
        this.decoderFactory = MetadataDecoderFactory.DEFAULT;
        formatHolder = new b_2(5);
        inputBuffer = new MetadataInputBuffer();
        pendingMetadata = new Metadata[MAX_DEFAULT_PENDING_OUTPUT_METADATA_COUNT];
        pendingTimesUs = new long[MAX_DEFAULT_PENDING_OUTPUT_METADATA_COUNT];
    }

    @Override
    public boolean a() {
        return true;
    }

    @Override
    public boolean e() {
        return inputEnded;
    }

    @Override
    public int supportsFormat(h_2 format) {
        if (decoderFactory.supportsFormat(format)) {
            return supportsFormatDrm(null, format.D) ? 4 : 2;
        } else {
            return 0;
        }
    }

    @Override
    public void onPositionReset(long positionUs, boolean joining) {
        Arrays.fill(pendingMetadata, null);
        readIndex = 0;
        pendingCount = 0;
        inputEnded = false;
    }

    @Override
    public void onStreamChanged(h_2[] formats, long offsetUs) throws ExoPlaybackException {
        // Only the first format of the stream chooses the decoder.
        decoder = decoderFactory.create(formats[0]);
    }

    @Override
    public void v() {
        Arrays.fill(pendingMetadata, null);
        readIndex = 0;
        pendingCount = 0;
        decoder = null;
    }

    @Override
    public void render(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException {
        // Input is read only while the queue has room and the stream has not ended, so at most one
        // sample is decoded per call.
        if (!inputEnded && pendingCount < MAX_DEFAULT_PENDING_OUTPUT_METADATA_COUNT) {
            inputBuffer.q();
            if (readSource(formatHolder, inputBuffer, false)
                    == -4) {
                if (inputBuffer.p()) {
                    inputEnded = true;
                } else if (!inputBuffer.n()) {
                    inputBuffer.subsampleOffsetUs = ((h_2) formatHolder.c).E;
                    ((Buffer) inputBuffer.e).flip();
                    // This is the next free slot after the queued entries; with readIndex 3 and
                    // pendingCount 4 it is (3 + 4) % 5 = 2.
                    int index = (readIndex + pendingCount) % MAX_DEFAULT_PENDING_OUTPUT_METADATA_COUNT;
                    Metadata metadata = decoder.decode(inputBuffer);
                    // A null result from the decoder is dropped and takes no slot.
                    if (metadata != null) {
                        pendingMetadata[index] = metadata;
                        pendingTimesUs[index] = inputBuffer.f;
                        pendingCount++;
                    }
                }
            }
        }

        // At most one entry is delivered per call, and only once its time is at or before
        // positionUs.
        if (pendingCount > 0 && pendingTimesUs[readIndex] <= positionUs) {
            Metadata metadata = pendingMetadata[readIndex];
            if (outputHandler != null) {
                outputHandler.obtainMessage(0, metadata).sendToTarget();
            } else {
                output.onMetadata(metadata);
            }
            // Clearing the slot drops the reference before readIndex moves on.
            pendingMetadata[readIndex] = null;
            readIndex = (readIndex + 1) % MAX_DEFAULT_PENDING_OUTPUT_METADATA_COUNT;
            pendingCount--;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                Metadata metadata = (Metadata) msg.obj;
                output.onMetadata(metadata);
                return true;
            default:
                throw new IllegalStateException();
        }
    }

}
