/*
 * Tracks a scheduled task's Future in an atomic reference so the task can be cancelled from any
 * thread. The reference starts at null, takes the real Future through setFuture, and ends at one
 * of two sentinel tasks, FINISHED or DISPOSED. None of these methods replaces a sentinel once it
 * is in place.
 */
package schedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

public abstract class FutureDisposable extends AtomicReference<Future<?>> implements Disposable {

    private static final long serialVersionUID = 1811839108042568751L;

    public final Runnable runnable;

    /**
     * The sentinels are compared by identity, and their runnables do nothing.
     */
    public static final FutureTask<Void> FINISHED = new FutureTask<Void>(Functions.EMPTY_RUNNABLE, null);
    public static final FutureTask<Void> DISPOSED = new FutureTask<Void>(Functions.EMPTY_RUNNABLE, null);

    /**
     * When cancelling from this same thread, no interrupt is requested, so the task never
     * interrupts itself.
     */
    public Thread runner;

    public FutureDisposable(Runnable runnable) {
        this.runnable = runnable;
    }

    public final void setFuture(Future<?> f) {
        // Retries the compare-and-set until it wins or finds a sentinel; a Future that arrives
        // after dispose is cancelled at once rather than stored.
        for (;;) {
            Future<?> o = get();

            if (o == FINISHED) {
                return;
            }
            if (o == DISPOSED) {
                f.cancel(runner != Thread.currentThread());
                return;
            }

            if (compareAndSet(o, f)) {
                return;
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        Future<?> f = get();
        return f == FINISHED || f == DISPOSED;
    }

    @Override
    public final void dispose() {
        Future<?> f = get();
        if (f != FINISHED && f != DISPOSED) {
            // Only the thread whose compare-and-set wins cancels, so the old Future is cancelled
            // at most once; null means dispose ran before setFuture, which then does the
            // cancelling.
            if (compareAndSet(f, DISPOSED)) {
                if (f != null) {
                    f.cancel(runner != Thread.currentThread());
                }
            }
        }
    }
}
