/*
 * Static logging facade that must be set up with init(LogConfig) before use; each logging call
 * first checks that a logger exists and then forwards to it.
 */
package app.log;

import java.util.Objects;

public class LogHolder {

    public static Logger logger;

    public static void checkInitialized() {
        // Throws NullPointerException with the given message when init has not run, rather than
        // creating a default logger.
        Objects.requireNonNull(logger, "LogWriter 未初始化.");
    }

    public static void init(LogConfig config) {
        logger = new ConfigLogger(config);
    }

    public static void info(String message) {
        checkInitialized();
        logger.info(message);
    }

    public static void error(String message) {
        checkInitialized();
        logger.error(message);
    }

    public static void error(String message, Throwable t) {
        checkInitialized();
        logger.error(message, t);
    }

    public static void warn(String message) {
        checkInitialized();
        logger.warn(message);
    }

}
