/*
 * Log message supplier that stores a frame index and its presentation time at construction and
 * formats both into one line when a is called.
 */
package app;

public final class PresentationTimeLog implements e2.c_2.b_2 {
    public final int frameIndex;
    public final long presentationTime;

    public PresentationTimeLog(int frameIndex, long presentationTime) {
        this.frameIndex = frameIndex;
        this.presentationTime = presentationTime;
    }

    @Override
    public final String a() {
        return "Computed presentation time: frameIndex = " + this.frameIndex + ", presentationTime = " + this.presentationTime;
    }
}
