/*
 * Handles connection results for one client. a() only posts a SignInFailureRunnable to the
 * manager's handler, so the result is processed on that handler's thread. onSignInFailed looks up
 * the client record by API key and does nothing if there is none. Otherwise it passes a message
 * naming the client's class and the result to the client's f() method, then fails the record's
 * sign-in with that result.
 */
package apiclient;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

import common.ResultCode;
import commoninternal.Checks;

public final class SignInFailureHandler implements com.google.android.gms.common.internal.b_2.c_2, ConnectionFailureListener {
    public final ApiManager apiManager;
    public final com.google.android.gms.common.api.a_2.f_2 apiClient;
    public final ApiKey<?> api;
    public com.google.android.gms.common.internal.e_2 connectionInfo = null;
    public Set<Scope> scopes = null;
    public boolean resolving = false;

    @Override // com.google.android.gms.common.internal.b_2.c_2
    public final void a(ResultCode connectionResult) {
        this.apiManager.handler.post(new SignInFailureRunnable(this, connectionResult));
    }

    public SignInFailureHandler(ApiManager apiManager2, com.google.android.gms.common.api.a_2.f_2 client, ApiKey apiKey) {
        this.apiManager = apiManager2;
        this.apiClient = client;
        this.api = apiKey;
    }

    public final void onSignInFailed(ResultCode connectionResult) {
        // If no record is registered for this key, the failure is ignored.
        ClientRecord<?> clientRecord = this.apiManager.clientRecords.get(this.api);
        if (clientRecord != null) {
            Checks.checkHandler(clientRecord.apiManager.handler);
            com.google.android.gms.common.api.a_2.f_2 client = clientRecord.client;
            String name = client.getClass().getName();
            String valueOf = String.valueOf(connectionResult);
            // Capacity is the class name plus 25 for the fixed text (19 for "onSignInFailed for "
            // and 6 for " with ") plus the result text.
            StringBuilder sb = new StringBuilder(name.length() + 25 + valueOf.length());
            sb.append("onSignInFailed for ");
            sb.append(name);
            sb.append(" with ");
            sb.append(valueOf);
            client.f(sb.toString());
            // f() is called before failSignIn, so the client sees the message before the record is
            // failed.
            clientRecord.failSignIn(connectionResult, null);
        }
    }
}
