/*
 * Wraps a Flowable so that each subscriber receives the source through RxJava's
 * onBackpressureBuffer. That operator is given the stored capacity, delay-error flag, unbounded
 * flag and overflow action.
 */
package app.rx;

import io.reactivex.Flowable;
import io.reactivex.functions.Action;
import org.reactivestreams.Subscriber;

public final class BufferOperator<T> extends UpstreamOperator<T, T> {
    public final int capacity;
    public final boolean delayError;
    public final boolean unbounded;
    public final Action overflowStrategy;

    public BufferOperator(Flowable<T> source, int capacity, boolean delayError, boolean unbounded, Action overflowStrategy) {
        super(source);
        this.capacity = capacity;
        this.delayError = delayError;
        this.unbounded = unbounded;
        this.overflowStrategy = overflowStrategy;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> s) {
        // A new buffering stage is built for every subscription, so subscribers never share a
        // buffer.
        source.onBackpressureBuffer(capacity, delayError, unbounded, overflowStrategy).subscribe(s);
    }
}
