package app.network2;

import android.content.Context;

import java.io.IOException;

import mo.b0_2;
import mo.f0_2;
import mo.v_2;

import qo.f_2;

public final class RequestInterceptor implements v_2 {

    /**
     * Kind 0 comes from the ApiClient constructor and kind 1 from the Context constructor. The
     * default branch serves kind 1.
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
    public f0_2 intercept(v_2.a_2 chain) throws IOException {
        switch (kind) {
            case 0: {
                // The chain must be an f_2; any other type throws ClassCastException.
                f_2 realChain = (f_2) chain;
                b0_2 request = realChain.e;
                return realChain.b(request, realChain.b_5, realChain.c);
            }
            default: {
                Context context = (Context) owner;
                f_2 realChain = (f_2) chain;
                b0_2 request = realChain.e;
                return realChain.b(request, realChain.b_5, realChain.c);
            }
        }
    }
}
