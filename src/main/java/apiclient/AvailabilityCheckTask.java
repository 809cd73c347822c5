/*
 * Checks whether every client in the map can be used, then either fails the whole connection or
 * hands out the per-client callbacks. Clients are split into two lists. Unless the first list is
 * empty, every client in it must be available; otherwise any single available client in the second
 * list is enough. A failure is not handled here: a ResolveAccountTask is posted to the session
 * handler. On success, each client that still reports unavailable gets a posted
 * ConnectionErrorTask.
 */
package apiclient;

import android.os.Message;

import java.util.ArrayList;
import java.util.Map;

import common.ResultCode;
import commoninternal.AvailabilityHelper;
import signin.SignInClient;

public final class AvailabilityCheckTask extends ControllerTask {
    public final ConnectionController controller;
    /**
     * Keys are the clients to check. Each value is that client's report callback, whose
     * allowResolution flag decides which list the client joins.
     */
    public final Map<com.google.android.gms.common.api.a_2.f_2, ConnectionReportCallback> clients;

    public AvailabilityCheckTask(ConnectionController connectionController, Map map) {
        super(connectionController);
        this.controller = connectionController;
        this.clients = map;
    }

    @Override // apiclient.ControllerTask
    public final void execute() {
        AvailabilityHelper availabilityHelper = new AvailabilityHelper(this.controller.apiAvailability);
        ArrayList<com.google.android.gms.common.api.a_2.f_2> arrayList = new ArrayList<>();
        ArrayList<com.google.android.gms.common.api.a_2.f_2> arrayList2 = new ArrayList<>();
        for (com.google.android.gms.common.api.a_2.f_2 client : this.clients.keySet()) {
            // Clients that fail the h() check, or whose callback allows resolution, go to the
            // second list. The rest go to the first, which must be fully available.
            if (!client.h() || this.clients.get(client).allowResolution) {
                arrayList2.add(client);
            } else {
                arrayList.add(client);
            }
        }
        // -1 survives only when the list being checked is empty, which happens only for an empty
        // map. Being non-zero, it then counts as a failure and ends in failConnect with code -1.
        int availability = -1;
        int index = 0;
        if (arrayList.isEmpty()) {
            // Stop at the first available client
            int size = arrayList2.size();
            // The loop stops at the first zero. If no client returns zero, availability keeps the
            // last client's code: for example, codes 2 then 1 leave 1.
            do {
                if (index >= size) {
                    break;
                }
                com.google.android.gms.common.api.a_2.f_2 client = arrayList2.get(index);
                availability = availabilityHelper.getAvailability(this.controller.context, client);
                index++;
            } while (availability != 0);
        } else {
            // Stop at the first unavailable client
            int size2 = arrayList.size();
            // The first non-zero code ends the loop and becomes the reported failure. If every
            // client returns 0, availability ends as 0.
            while (index < size2) {
                com.google.android.gms.common.api.a_2.f_2 client = arrayList.get(index);
                availability = availabilityHelper.getAvailability(this.controller.context, client);
                index++;
                if (availability != 0) {
                    break;
                }
            }
        }
        if (availability != 0) {
            ResultCode connectionResult = new ResultCode(availability, null);
            ConnectionController connectionController = this.controller;
            ClientSession clientSession = connectionController.session;
            // A kind-0 ResolveAccountTask is posted under message code 1. When run, it calls
            // failConnect on this controller with this result.
            ResolveAccountTask resolveAccountTask = new ResolveAccountTask(this, connectionController, connectionResult);
            Message message = clientSession.handler.obtainMessage(1, resolveAccountTask);
            clientSession.handler.sendMessage(message);
            return;
        }
        ConnectionController connectionController2 = this.controller;
        if (connectionController2.showProgress) {
            SignInClient signInClient = connectionController2.signInClient;
            if (signInClient != null) {
                signInClient.stopSignIn();
            }
        }
        for (com.google.android.gms.common.api.a_2.f_2 client : this.clients.keySet()) {
            com.google.android.gms.common.internal.b_2.c_2 callback = this.clients.get(client);
            // Availability is checked again for each client. A client that passes h() but is
            // unavailable is not given its callback through p(); it gets a ConnectionErrorTask
            // instead, which reports code 16.
            if (!client.h() || availabilityHelper.getAvailability(this.controller.context, client) == 0) {
                client.p(callback);
            } else {
                ConnectionController connectionController3 = this.controller;
                ClientSession clientSession2 = connectionController3.session;
                ConnectionErrorTask connectionErrorTask = new ConnectionErrorTask(connectionController3, callback);
                Message message = clientSession2.handler.obtainMessage(1, connectionErrorTask);
                clientSession2.handler.sendMessage(message);
            }
        }
    }
}
