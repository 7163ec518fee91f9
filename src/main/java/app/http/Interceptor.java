/*
 * Declares an interceptor that turns a chain into a Response; the chain exposes the request, a
 * possibly null connection, proceed for the next step, and three millisecond timeouts.
 */
package app.http;

import java.io.IOException;

import javax.annotation.Nullable;

import okhttp3.Connection;
import okhttp3.Request;
import okhttp3.Response;

public interface Interceptor {
    Response intercept(Chain chain) throws IOException;

    public interface Chain {
        Request request();

        @Nullable
        Connection response();

        Response proceed(Request request) throws IOException;

        int connectTimeoutMillis();

        int readTimeoutMillis();

        int writeTimeoutMillis();
    }
}
