package app.http;

import java.io.IOException;

import javax.annotation.Nullable;

public interface Interceptor {
    Response intercept(Chain chain) throws IOException;

    public interface Chain {
        Request request();

        /**
         * Callers must handle null here.
         */
        @Nullable
        CachedResponse response();

        Response proceed(Request request) throws IOException;

        /**
         * All three timeouts are in milliseconds.
         */
        int connectTimeoutMillis();

        int readTimeoutMillis();

        int writeTimeoutMillis();
    }
}
