/*
 * Callback contract a session uses to report a connection, a failed connection with its result, or
 * a suspension with a cause and a flag.
 */
package apiclient;

import android.os.Bundle;

import common.ResultCode;

public interface ClientCallbacks {
    void onConnected(Bundle bundle);

    void onConnectionFailed(ResultCode connectionResult);

    void onConnectionSuspended(int i, boolean z);
}
