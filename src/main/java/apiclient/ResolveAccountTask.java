/*
 * Deferred task with two uses, chosen by kind. Kind 0 fails the connection of an
 * AvailabilityCheckTask's controller with a stored availability result. Kind 1 applies a sign-in
 * response to a ConnectionController, but only while that controller is in state 0. That path
 * either stores the resolved account data and completes the connection, resets and completes, or
 * fails with the relevant result.
 */
package apiclient;

import android.util.Log;

import java.util.Objects;

import common.ResultCode;
import signininternal.SignInResponse;

public final class ResolveAccountTask extends ClientTask {
    // 0: availability failure, 1: sign-in response
    public final int kind;
    /**
     * Kind 0 stores the ResultCode here and kind 1 the ConnectionController. The roles are swapped
     * relative to target.
     */
    public final Object payload;
    /**
     * Kind 0 stores the AvailabilityCheckTask here and kind 1 the SignInResponse.
     */
    public final Object target;

    public ResolveAccountTask(AvailabilityCheckTask availabilityCheckTask, ClientConnectionState state, ResultCode connectionResult) {
        super(state);
        this.kind = 0;
        this.payload = connectionResult;
        this.target = availabilityCheckTask;
    }

    public ResolveAccountTask(ClientConnectionState state, ConnectionController connectionController, SignInResponse signInResponse) {
        super(state);
        this.kind = 1;
        this.payload = connectionController;
        this.target = signInResponse;
    }

    @Override // apiclient.ClientTask
    public final void runTask() {
        switch (this.kind) {
            case 0:
                ((AvailabilityCheckTask) this.target).controller.failConnect((ResultCode) this.payload);
                return;
            // Any kind other than 0 is treated as a sign-in response.
            default:
                ConnectionController connectionController = (ConnectionController) this.payload;
                SignInResponse signInResponse = (SignInResponse) this.target;
                // Responses that arrive outside state 0 are dropped without effect.
                if (connectionController.checkState(0)) {
                    ResultCode resultCode = signInResponse.result;
                    if (resultCode.isSuccess()) {
                        com.google.android.gms.common.internal.i_2 resolveResponse = signInResponse.resolveResponse;
                        Objects.requireNonNull(resolveResponse, "null reference");
                        ResultCode resultCode2 = resolveResponse.e;
                        // A sign-in that succeeded but whose resolve step failed is logged as an
                        // unexpected error. The connection then fails with the inner resolve
                        // result, not the outer one.
                        if (!resultCode2.isSuccess()) {
                            String valueOf = String.valueOf(resultCode2);
                            // Capacity is the result text plus 48, the exact length of the fixed
                            // prefix including its trailing space.
                            StringBuilder sb = new StringBuilder(valueOf.length() + 48);
                            sb.append("Sign-in succeeded with resolve account failure: ");
                            sb.append(valueOf);
                            Log.wtf("GACConnecting", sb.toString(), new Exception());
                            connectionController.failConnect(resultCode2);
                            return;
                        }
                        // The accessor, scopes and saveDefault flag are stored before
                        // completeConnect, so they are in place when it runs.
                        connectionController.resolving = true;
                        com.google.android.gms.common.internal.e_2 accountAccessor = resolveResponse.Y();
                        Objects.requireNonNull(accountAccessor, "null reference");
                        connectionController.accountAccessor = accountAccessor;
                        connectionController.accountScopes = resolveResponse.f;
                        connectionController.saveDefault = resolveResponse.y;
                        connectionController.completeConnect();
                        return;
                    } else if (connectionController.allowResolution && !resultCode.hasResolution()) {
                        connectionController.resetState();
                        connectionController.completeConnect();
                        return;
                    } else {
                        connectionController.failConnect(resultCode);
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
