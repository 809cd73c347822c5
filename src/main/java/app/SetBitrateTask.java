/*
 * Holds one int and a kind. describe turns the int into a log message picked by kind, while
 * applyValue passes it to a ValueReceiver and always returns null.
 */
package app;

import com.smartlook.sdk.smartlook.SmartlookBase;

import functions.ValueFunction;

import receivers.ValueReceiver;

import recording.TaskRunner;

public final class SetBitrateTask implements TaskRunner.Task, ValueFunction {
    public final int kind;
    public final int value;

    @Override
    public final String describe() {
        // Kind 0 reports a bitrate and kind 1 a file count, so value 5 with kind 1 gives
        // "sessionRecordingResponseFiles.length : 5". Any other kind, including 2, goes to L.
        switch (kind) {
            case 0:
                return "Set new bitrate: bitrate = " + value;
            case 1:
                return "sessionRecordingResponseFiles.length : " + value;
            default:
                return SmartlookBase.L(value);
        }
    }

    @Override
    public final Object applyValue(Object obj) {
        // obj must be a ValueReceiver, or the cast throws.
        int intValue = value;
        ((ValueReceiver) obj).receive(intValue);
        return null;
    }

    public SetBitrateTask(int value, int kind) {
        this.kind = kind;
        // Every branch stores value unchanged, so kind affects only describe.
        switch (kind) {
            case 1:
                this.value = value;
                return;
            case 2:
                this.value = value;
                return;
            default:
                this.value = value;
                return;
        }
    }
}
