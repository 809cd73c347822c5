/*
 * Builds the session's scope set and passes it, together with the controller's account accessor,
 * to every listed client. Without client settings the set is empty. Otherwise it starts from the
 * required scopes and adds each API's optional scopes, skipping any API whose client key is in the
 * session's missing-clients map.
 */
package apiclient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import commoninternal.OptionalScopes;

public final class ScopeUpdateTask extends ControllerTask {
    public final ConnectionController controller;
    public final ArrayList<com.google.android.gms.common.api.a_2.f_2> clientList;

    public ScopeUpdateTask(ConnectionController connectionController, ArrayList arrayList) {
        super(connectionController);
        this.controller = connectionController;
        this.clientList = arrayList;
    }

    @Override // apiclient.ControllerTask
    public final void execute() {
        Set hashSet;
        ClientContext clientContext = this.controller.session.clientContext;
        if (this.controller.clientSettings == null) {
            hashSet = Collections.emptySet();
        } else {
            // This is a copy, so adding optional scopes leaves the settings' own set unchanged.
            hashSet = new HashSet<>(this.controller.clientSettings.scopes);
            Map map = this.controller.clientSettings.optionalScopes;
            for (com.google.android.gms.common.api.a_2 api : (Set<com.google.android.gms.common.api.a_2>) map.keySet()) {
                if (!this.controller.session.missingClients.containsKey(api.b)) {
                    // An API listed in the map with no OptionalScopes value fails here instead of
                    // being skipped.
                    Objects.requireNonNull((OptionalScopes) map.get(api));
                    hashSet.addAll(((OptionalScopes) map.get(api)).scopes);
                }
            }
        }
        // The set is stored on the context first, and each client reads it back from there, so all
        // clients receive the same set.
        clientContext.scopes = hashSet;
        ArrayList<com.google.android.gms.common.api.a_2.f_2> arrayList = this.clientList;
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            com.google.android.gms.common.api.a_2.f_2 client = arrayList.get(i);
            i++;
            client.d(this.controller.accountAccessor, this.controller.session.clientContext.scopes);
        }
    }
}
