/*
 * Logging calls that both static facades forward to; AndroidLogger implements them.
 */
package app.log;

public interface Logger {

    void info(String message);

    void error(String message);

    void error(String message, Throwable t);

    void error(Throwable t);

    void warn(Throwable t);

    void warn(String message);
}
