/*
 * Closes a Closeable, ignoring null and swallowing any IOException, so cleanup code needs no try
 * block of its own.
 */
package io;

import java.io.Closeable;
import java.io.IOException;

public class IoUtils {

    /**
     * Closes quietly; null is ignored.
     */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
