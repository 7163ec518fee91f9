package app.rx;

import functions.OverflowStrategy;
import reactive.ReactiveSource;

public final class BufferOperator<T> extends UpstreamOperator<T, T> {
    public final int capacity;
    public final boolean delayError;
    public final boolean unbounded;
    public final OverflowStrategy overflowStrategy;

    /**
     * The values are only stored, and capacity is not range-checked here. Buffering behaviour
     * depends on whatever reads these fields.
     */
    public BufferOperator(ReactiveSource<T> source, int capacity, boolean delayError, boolean unbounded, OverflowStrategy overflowStrategy) {
        super(source);
        this.capacity = capacity;
        this.delayError = delayError;
        this.unbounded = unbounded;
        this.overflowStrategy = overflowStrategy;
    }
}
