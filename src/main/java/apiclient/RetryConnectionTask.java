/*
 * Recovery task posted by DirectConnectionState when a request hits a dead remote object. When
 * run, it clears the session's connection and reports a suspension with cause 1 and a false flag.
 */
package apiclient;

public final class RetryConnectionTask extends ClientTask {
    public final DirectConnectionState owner;

    public RetryConnectionTask(DirectConnectionState directConnectionState, ClientConnectionState state) {
        super(state);
        this.owner = directConnectionState;
    }

    @Override // apiclient.ClientTask
    public final void runTask() {
        DirectConnectionState directConnectionState = this.owner;
        directConnectionState.client.clearConnection(null);
        directConnectionState.client.callbacks.onConnectionSuspended(1, false);
    }
}
