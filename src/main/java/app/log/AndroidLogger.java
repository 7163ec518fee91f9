/*
 * Writes log lines to Android's Log under a shared tag, filtering by a numeric level and prefixing
 * each line with the method, file and line number of the stack frame picked by stackOffset,
 * followed by the current thread name. Every public logging method checks level and then funnels
 * into writeChunked. writeChunked merges any Throwable's stack trace into the text, adds the
 * caller info, and splits output longer than 4000 bytes into pieces on UTF-8 character boundaries.
 */
package app.log;

import android.util.Log;

public class AndroidLogger implements Logger {

    /**
     * Static, so every instance shares it; the (String, boolean) constructor overwrites it for all
     * loggers.
     */
    public static String tag = "SIMPLE_LOGGER";
    /**
     * ASSERT is the highest Android priority, so the default lets INFO, WARN and ERROR through; a
     * disabled logger is set to 0, which passes none of them.
     */
    public int level = Log.ASSERT;
    public int stackOffset;

    public AndroidLogger(boolean enable) {
        // Passes the current static tag back in, so the shared tag keeps its value.
        this(tag, enable);
    }

    @Override
    public void info(String message) {
        if (level >= Log.INFO) {
            printMessage(Log.INFO, message);
        }
    }

    @Override
    public void error(String message) {
        if (level >= Log.ERROR) {
            printMessage(Log.ERROR, message);
        }
    }

    @Override
    public void error(String message, Throwable e) {
        if (level >= Log.ERROR && message != null) {
            printThrowable(Log.ERROR, message, e);
        }
    }

    @Override
    public void error(Throwable e) {
        if (level >= Log.ERROR) {
            printThrowable(Log.ERROR, null, e);
        }
    }

    @Override
    public void warn(Throwable e) {
        if (level >= Log.WARN) {
            printThrowable(Log.WARN, null, e);
        }
    }

    @Override
    public void warn(String message) {
        if (level >= Log.WARN) {
            printMessage(Log.WARN, message);
        }
    }

    public String withCallerInfo(String msg) {
        return formatMessage(msg, stackOffset);
    }

    public String formatMessage(String msg, int offset) {
        Thread thread = Thread.currentThread();
        StackTraceElement[] stackTrace = thread.getStackTrace();

        // Index into the current thread's stack as getStackTrace returns it, counted from the top,
        // so adding or removing a call between the public method and here moves the reported
        // frame; an offset past the end throws ArrayIndexOutOfBoundsException.
        StackTraceElement callerStackTraceElement = stackTrace[offset];
        String fileName = callerStackTraceElement.getFileName();
        return callerStackTraceElement.getMethodName() +
                "(" + fileName + ":" + callerStackTraceElement.getLineNumber() +
                ")" +
                msg +
                "  ---->" +
                "Thread:" + thread.getName();
    }

    public void printMessage(int priority, String message) {
        writeChunked(priority, message, null);
    }

    public void printThrowable(int priority, String message, Throwable t) {
        writeChunked(priority, message, t);
    }

    /**
     * Synchronized so the pieces of two long messages sent through the same logger do not
     * interleave.
     */
    public final synchronized void writeChunked(int priority, String message, Throwable t) {
        if (t != null && message != null) {
            message += " : " + Log.getStackTraceString(t);
        }

        // With only a Throwable, its stack trace becomes the message; with neither, string
        // concatenation in formatMessage turns the null message into "null".
        message = withCallerInfo(t != null && message == null ? Log.getStackTraceString(t) : message);

        byte[] bytes = message.getBytes();
        int length = bytes.length;
        // The limit is in bytes, not characters: 2000 characters that each take three bytes in
        // UTF-8 come to 6000 bytes and get split.
        if (length <= 4000) {
            Log.println(priority, tag, message);
            return;
        }
        // Long messages are written in 4000-byte pieces
        final int CHUNK_SIZE = 4000;
        int count;
        for (int i = 0; i < length; i += count) {
            count = Math.min(length - i, CHUNK_SIZE);
            // Do not end a piece inside a multi-byte character
            while (i + count < length && (bytes[i + count] & 0xC0) == 0x80) {
                count--;
            }
            Log.println(priority, tag, new String(bytes, i, count));
        }
    }

    public void setStackOffset(int stackOffset) {
        this.stackOffset = stackOffset;
    }

    public AndroidLogger(String tag, boolean enable) {
        AndroidLogger.tag = tag;
        if (!enable) {
            level = 0;
        }

        // Default frame index used by formatMessage; setStackOffset changes it for this instance.
        stackOffset = 8;
    }

    /**
     * Maps an Android priority to its one-letter name, for example Log.WARN to "W"; 0 and any
     * other value give "UNKNOWN".
     */
    public String levelName(int level) {
        switch (level) {
            case Log.INFO:
                return "I";
            case Log.ERROR:
                return "E";
            case Log.WARN:
                return "W";
            case Log.DEBUG:
                return "D";
            case Log.ASSERT:
                return "A";
            case Log.VERBOSE:
                return "V";
        }
        return "UNKNOWN";
    }
}
