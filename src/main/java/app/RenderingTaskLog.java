/*
 * Builds the log line for one stage of a rendering task. The session id and record index are read
 * from the worker's input when a runs, not at construction.
 */
package app;

public final class RenderingTaskLog implements e2.c_2.b_2 {
    public final int kind;
    public final RenderingWorker worker;

    public RenderingTaskLog(RenderingWorker worker, int kind) {
        this.kind = kind;
        this.worker = worker;
    }

    @Override
    public final String a() {
        // Kind 0 marks the start, 1 a missing saved config and 2 success; any other kind, for
        // example 3, reports a failure.
        switch (this.kind) {
            case 0:
                return "startRenderingTask on session " + this.worker.input.sessionId + " recordIndex " + this.worker.input.recordIndex;
            case 1:
                return "startRenderingTask failed, no config is saved for this recordIndex " + this.worker.input.recordIndex
                        + " session " + this.worker.input.sessionId;
            case 2:
                return "startRenderingTask finished successfully on " + this.worker.input.sessionId;
            default:
                return "startRenderingTask failed on " + this.worker.input.sessionId;
        }
    }
}
