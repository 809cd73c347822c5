/*
 * Feeds one API's connection result into a ConnectionController. The controller is held weakly, so
 * a pending callback does not keep it alive, and a result that arrives after the controller is
 * gone is dropped. Processing runs on the session looper under the controller's lock. A failure is
 * recorded along with this callback's allowResolution flag, and then the controller finishes
 * connecting if it reports ready.
 */
package apiclient;

import android.os.Looper;

import java.lang.ref.WeakReference;

import common.ResultCode;
import commoninternal.Checks;

public final class ConnectionReportCallback implements com.google.android.gms.common.internal.b_2.c_2 {
    public final com.google.android.gms.common.api.a_2<?> api;
    public final boolean allowResolution;
    public final WeakReference<ConnectionController> managerRef;

    public ConnectionReportCallback(ConnectionController connectionController, com.google.android.gms.common.api.a_2<?> api, boolean allowResolution) {
        this.managerRef = new WeakReference<>(connectionController);
        this.api = api;
        this.allowResolution = allowResolution;
    }

    @Override // com.google.android.gms.common.internal.b_2.c_2
    public final void a(ResultCode connectionResult) {
        ConnectionController connectionController = this.managerRef.get();
        if (connectionController != null) {
            Checks.checkThread(Looper.myLooper() == connectionController.session.clientContext.looper, "onReportServiceBinding must be called on the GoogleApiClient handler thread");
            connectionController.lock.lock();
            try {
                // Results that arrive when the controller is not in state 0 are ignored entirely.
                // Successes are never recorded, but they can still trigger completeConnect.
                if (connectionController.checkState(0)) {
                    if (!connectionResult.isSuccess()) {
                        connectionController.reportResult(connectionResult, this.api, this.allowResolution);
                    }
                    if (connectionController.isReady()) {
                        connectionController.completeConnect();
                    }
                }
            } finally {
                // Unlocking in finally means an exception from reportResult or completeConnect
                // cannot leave the lock held.
                connectionController.lock.unlock();
            }
        }
    }
}
