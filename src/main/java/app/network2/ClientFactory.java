package app.network2;

import okhttp3.logging.HttpLoggingInterceptor;

public final class ClientFactory {

    /**
     * Each call returns a new logging interceptor; the argument is the index of its level
     * (1 = BASIC).
     */
    public static HttpLoggingInterceptor create(int level) {
        HttpLoggingInterceptor okhttpBuilder = new HttpLoggingInterceptor();
        okhttpBuilder.setLevel(HttpLoggingInterceptor.Level.values()[level]);
        return okhttpBuilder;
    }
}
