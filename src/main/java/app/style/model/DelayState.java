/*
 * Immutable snapshot of three long timing values: a global delay, the last show time and the
 * current device time.
 */
package app.style.model;

import app.text.StringBuilderFactory;

public class DelayState {
    public final long currentDeviceTime;
    public final long globalDelay;
    public final long lastShowTime;

    public DelayState(long globalDelay, long lastShowTime, long currentDeviceTime) {
        this.globalDelay = globalDelay;
        this.lastShowTime = lastShowTime;
        this.currentDeviceTime = currentDeviceTime;
    }

    @Override
    public String toString() {
        // Prints a multi-line JSON-style block with one field per line, each value followed by a
        // comma and newline, then the closing brace.
        StringBuilder sb = StringBuilderFactory.create("{\n\"globalDelay\": ");
        sb.append(this.globalDelay);
        sb.append(",\n \"lastShowTime\": ");
        sb.append(this.lastShowTime);
        sb.append(",\n \"currentDeviceTime\": ");
        sb.append(this.currentDeviceTime);
        sb.append(",\n");
        sb.append('}');
        return sb.toString();
    }
}
