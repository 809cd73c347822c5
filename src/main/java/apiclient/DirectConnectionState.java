/*
 * Connection state that sends each request directly to its client. A request is first registered
 * in the context's pending list and bound to that list's token. It then runs on its client, or is
 * failed with status 17 if its client is disconnected and marked missing. If the remote process
 * has died, a RetryConnectionTask is posted instead. Suspension clears the connection at once;
 * connect, check, ready and disconnect events are ignored.
 */
package apiclient;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Message;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.Objects;

import common.ResultCode;
import commoninternal.Checks;
import results.ApiResult;

public final class DirectConnectionState implements ClientConnectionState {
    public final ClientSession client;

    public DirectConnectionState(ClientSession clientSession) {
        this.client = clientSession;
    }

    @Override
    public final boolean ensureConnected() {
        // Fails here if the session has no client context. Otherwise it clears the connection and
        // reports success at once.
        Objects.requireNonNull(this.client.clientContext);
        this.client.clearConnection(null);
        return true;
    }

    @Override
    public final <A extends com.google.android.gms.common.api.a_2.b_2, T extends com.google.android.gms.common.api.internal.a_2<? extends ApiResult, A>> T enqueueRequest(T t) {
        try {
            PendingRequests pendingRequests = this.client.clientContext.pendingRequests;
            // The request is recorded and tied to the token before dispatch, so it stays tracked
            // even if dispatch fails below.
            pendingRequests.requests.add(t);
            RequestToken requestToken = pendingRequests.token;
            t.f.set(requestToken);
            com.google.android.gms.common.api.a_2.f_2 apiClient = this.client.clientContext.clientMap.get(t.n);
            // A request whose key has no entry in clientMap fails here with this message.
            Checks.checkNotNull(apiClient, "Appropriate Api was not requested.");
            // The request runs if its client is connected or was never marked missing. Only a
            // disconnected client that is marked missing gets status 17.
            if (apiClient.isConnected() || !this.client.missingClients.containsKey(t.n)) {
                try {
                    t.j(apiClient);
                } catch (DeadObjectException e) {
                    t.k(e);
                    throw e;
                } catch (RemoteException e2) {
                    t.k(e2);
                }
            } else {
                t.l(new Status(17, null));
            }
        } catch (DeadObjectException unused) {
            // The remote service died: post a task that suspends the connection
            Message message = this.client.handler.obtainMessage(1, new RetryConnectionTask(this, this));
            this.client.handler.sendMessage(message);
        }
        // The same request object is returned on every path, including failures.
        return t;
    }

    @Override
    public final void onConnectionSuspended(int i) {
        // These are the same steps RetryConnectionTask runs, except that the caller's cause is
        // used instead of 1.
        this.client.clearConnection(null);
        this.client.callbacks.onConnectionSuspended(i, false);
    }

    @Override
    public final void onConnectionCheck(ResultCode connectionResult, com.google.android.gms.common.api.a_2<?> api, boolean z) {
    }

    @Override
    public final void onConnected(Bundle bundle) {
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void onDisconnected() {
    }
}
