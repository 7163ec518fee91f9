/*
 * Static logging facade that creates an enabled AndroidLogger on first use, unless init has
 * already installed one, and then forwards each call to it. Calling init later replaces the logger
 * and, through AndroidLogger's constructor, the tag shared by all AndroidLogger instances.
 */
package app.log;

public class LazyLogger {

    public static Logger logger;

    public static void ensureInitialized() {
        if (logger == null) {
            // Uses whatever AndroidLogger's static tag currently holds.
            logger = new AndroidLogger(true);
        }
    }

    public static void init(String tag, boolean enable) {
        logger = new AndroidLogger(tag, enable);
    }

    public static void info(String message) {
        ensureInitialized();
        logger.info(message);
    }

    public static void error(String message) {
        ensureInitialized();
        logger.error(message);
    }

    public static void error(String message, Throwable t) {
        ensureInitialized();
        logger.error(message, t);
    }

    public static void error(Throwable t) {
        ensureInitialized();
        logger.error(t);
    }

    public static void warn(Throwable t) {
        ensureInitialized();
        logger.warn(t);
    }

    public static void warn(String message) {
        ensureInitialized();
        logger.warn(message);
    }
}
