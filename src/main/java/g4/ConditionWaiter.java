package g4;

import android.os.SystemClock;

/**
 * Polls a condition until it gives true or the time is up, and returns its last value.
 */
public class ConditionWaiter {

    public interface Condition<T> {
        T call();
    }

    public static <T> T waitFor(long timeoutMs, Condition<T> condition) {
        long end = SystemClock.uptimeMillis() + timeoutMs;
        T value = condition.call();
        while (!Boolean.TRUE.equals(value) && SystemClock.uptimeMillis() < end) {
            SystemClock.sleep(50);
            value = condition.call();
        }
        return value;
    }
}
