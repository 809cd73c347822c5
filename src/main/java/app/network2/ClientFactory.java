package app.network2;

import xo.a_2;

public final class ClientFactory {

    /**
     * Each call returns a new, unbuilt instance. The timeout is passed on unchecked.
     */
    public static a_2 create(int timeout) {
        a_2 okhttpBuilder = new a_2();
        okhttpBuilder.c(timeout);
        return okhttpBuilder;
    }
}
