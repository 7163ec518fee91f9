package g4;

import android.os.SystemClock;

/**
 * Polls a condition until it gives true or the time is up, and returns its last value. Between
 * polls the thread sleeps, so the threads it waits on can go on meanwhile.
 */
public class ConditionWaiter {

    public interface Condition<T> {
        T call();
    }

    public static <T> T waitFor(long timeoutMs, Condition<T> condition) {
        long end = SystemClock.uptimeMillis() + timeoutMs;
        T value = condition.call();
        while (!Boolean.TRUE.equals(value) && SystemClock.uptimeMillis() < end) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return value;
            }
            value = condition.call();
        }
        return value;
    }
}
