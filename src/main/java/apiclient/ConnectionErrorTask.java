/*
 * Task that, when run, passes a ResultCode of 16 to the stored callback. AvailabilityCheckTask
 * posts it for clients found unavailable after the overall check passed.
 */
package apiclient;

import common.ResultCode;

public final class ConnectionErrorTask extends ClientTask {
    public final com.google.android.gms.common.internal.b_2.c_2 callback;

    public ConnectionErrorTask(ClientConnectionState state, com.google.android.gms.common.internal.b_2.c_2 callback) {
        super(state);
        this.callback = callback;
    }

    @Override // apiclient.ClientTask
    public final void runTask() {
        this.callback.a(new ResultCode(16, null));
    }
}
