/*
 * Adapts one API object to the request-handler interface. The looper comes from that API. Each
 * enqueued request is wrapped and posted to the API's manager handler as message code 4 instead of
 * being run on the caller's thread, and the same request object is handed back to the caller.
 */
package apiclient;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

import results.ApiResult;

public final class ApiQueueHandler<O extends com.google.android.gms.common.api.a_2.d_2> extends ApiRequestHandler {
    public final com.google.android.gms.common.api.b_2<O> api;

    public ApiQueueHandler(com.google.android.gms.common.api.b_2<O> googleApi) {
        this.api = googleApi;
    }

    @Override // apiclient.ApiRequestHandler
    public final Looper getLooper() {
        return this.api.f;
    }

    @Override // apiclient.ApiRequestHandler
    public final <A extends com.google.android.gms.common.api.a_2.b_2, T extends com.google.android.gms.common.api.internal.a_2<? extends ApiResult, A>> T enqueue(T t) {
        com.google.android.gms.common.api.b_2<O> googleApi = this.api;
        Objects.requireNonNull(googleApi);
        t.h();
        ApiManager apiManager = googleApi.j;
        Objects.requireNonNull(apiManager);
        com.google.android.gms.common.api.internal.f_2 request = new com.google.android.gms.common.api.internal.f_2<>(1, t);
        Handler handler = apiManager.handler;
        // The message carries the wrapped request, the value read from requestIds at post time,
        // and the originating API. It is handled later on the handler's own thread.
        handler.sendMessage(handler.obtainMessage(4, new ApiMessage(request, apiManager.requestIds.get(), googleApi)));
        return t;
    }
}
