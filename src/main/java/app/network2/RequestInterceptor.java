/*
 * OkHttp interceptor built around either an ApiClient or a Context; the constructor used sets
 * kind, and intercept switches on it.
 */
package app.network2;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class RequestInterceptor implements Interceptor {

    /**
     * Set to 0 by the ApiClient constructor and 1 by the Context one; any value other than 0 takes
     * the default branch.
     */
    public final int kind;
    public final Object owner;

    public RequestInterceptor(ApiClient apiClient) {
        this.kind = 0;
        this.owner = apiClient;
    }

    public RequestInterceptor(Context context) {
        this.kind = 1;
        this.owner = context;
    }

    // Both kinds pass the request on unchanged.
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        switch (kind) {
            case 0: {
                Request request = chain.request();
                return chain.proceed(request);
            }
            default: {
                // The cast holds because only the Context constructor sets a kind that reaches
                // this branch.
                Context context = (Context) owner;
                Request request = chain.request();
                return chain.proceed(request);
            }
        }
    }
}
