package i3;

/**
 * Measures the milliseconds between start() and stop(); the name tells what is timed.
 */
public class StopWatch {

    private final String name;
    private long startTime;
    private long stopTime;

    public StopWatch() {
        this("");
    }

    public StopWatch(String name) {
        this.name = name;
    }

    public void start() {
        startTime = System.currentTimeMillis();
        stopTime = 0;
    }

    public void stop() {
        stopTime = System.currentTimeMillis();
    }

    /**
     * Milliseconds from start to stop, or to now while still running.
     */
    public long getElapsedTime() {
        return (stopTime == 0 ? System.currentTimeMillis() : stopTime) - startTime;
    }

    @Override
    public String toString() {
        return name + ": " + getElapsedTime() + "ms";
    }
}
