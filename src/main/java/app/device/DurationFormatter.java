/*
 * Formats a millisecond duration as H:MM:SS from one hour up, as MM:SS below that, and as "--" for
 * null.
 */
package app.device;

import java.util.concurrent.TimeUnit;

public class DurationFormatter {

    public static String formatDuration(Long duration) {
        if (duration == null) return "--";
        long seconds = TimeUnit.MILLISECONDS.toSeconds(duration) % 60;
        long minutes = TimeUnit.MILLISECONDS.toMinutes(duration) % 60;
        // Hours are not wrapped at 24. For example, 3,725,000 ms gives "1:02:05", 125,000 ms gives
        // "02:05", and 90,000,000 ms gives "25:00:00".
        long hours = TimeUnit.MILLISECONDS.toHours(duration);
        String formatTime;
        if (hours > 0) {
            formatTime = String.format("%d:%02d:%02d", hours, minutes, seconds);
        } else {
            formatTime = String.format("%02d:%02d", minutes, seconds);
        }
        return formatTime;
    }
}
