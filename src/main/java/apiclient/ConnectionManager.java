/*
 * Contract for a component that connects and disconnects an API client and queues requests,
 * returning the same request. It also answers whether a given request is held and whether it is
 * connected, and writes diagnostic state to a PrintWriter.
 */
package apiclient;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import results.ApiResult;

public interface ConnectionManager {
    void connect();

    void disconnect();

    <A extends com.google.android.gms.common.api.a_2.b_2, T extends com.google.android.gms.common.api.internal.a_2<? extends ApiResult, A>> T enqueue(T t);

    boolean hasRequest(ClientRequest clientRequest);

    boolean isConnected();

    void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr);
}
