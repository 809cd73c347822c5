/*
 * Wraps an exception for two consumers. describe yields a log message chosen by kind, and
 * deliverError completes a Completer with the stored exception.
 */
package app;

import callbacks.Producer;

import com.smartlook.sdk.smartlook.SmartlookBridgeBase;

import completion.Completer;

import recording.TaskRunner;
import recording.ThrowableUtils;

public final class FailureTask implements TaskRunner.Task, Producer.Listener {
    public final Exception error;
    public final int kind;

    @Override
    public final String describe() {
        // Kind 0 gets a fixed rendering-failure prefix; every other kind goes to K0.
        switch (this.kind) {
            case 0:
                return "startRenderingTask failed on exception = " + ThrowableUtils.describe(this.error);
            default:
                return SmartlookBridgeBase.K0(this.error);
        }
    }

    @Override
    public final void deliverError(Object obj) {
        // obj must be a Completer, or the cast throws.
        Exception exc = this.error;
        ((Completer) obj).complete(exc);
    }

    public FailureTask(Exception exc, int kind) {
        this.kind = kind;
        // Both branches store the same exception, so kind changes only describe.
        if (kind != 1) {
            this.error = exc;
        } else {
            this.error = exc;
        }
    }
}
