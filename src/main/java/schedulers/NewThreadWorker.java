package schedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.schedulers.ScheduledDirectTask;
import io.reactivex.internal.schedulers.ScheduledRunnable;
import io.reactivex.internal.schedulers.SchedulerPoolFactory;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Scheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * A Worker that runs its tasks on a ScheduledExecutorService created from a ThreadFactory.
 */
public class NewThreadWorker extends Scheduler.Worker {
    public final ScheduledExecutorService executor;

    /**
     * Volatile so a dispose on one thread stops scheduling seen by others; it is only ever set to
     * true.
     */
    public volatile boolean disposed;

    /**
     * Constructs a NewThreadWorker instance whose executor uses the given ThreadFactory.
     * @param threadFactory threadFactory
     */
    public NewThreadWorker(ThreadFactory threadFactory) {
        this.executor = SchedulerPoolFactory.create(threadFactory);
    }

    @Override
    public Disposable schedule(Runnable action) {
        return schedule(action, 0, null);
    }

    @Override
    public Disposable schedule(Runnable action, long delayTime, TimeUnit unit) {
        // Once disposed, new work is ignored and the shared empty disposable is returned instead
        // of a task.
        if (disposed) {
            return EmptyDisposable.INSTANCE;
        }
        return scheduleActual(action, delayTime, unit, null);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public void dispose() {
        if (!disposed) {
            disposed = true;
            // shutdownNow attempts to interrupt running tasks and discards queued ones, unlike
            // shutdownGracefully below.
            executor.shutdownNow();
        }
    }

    /**
     * Schedules the given task, optionally tracked by a parent container.
     *
     * @param run      the Runnable instance
     * @param delayTime the initial delay
     * @param unit      the time unit
     * @param parent the optional tracker parent to add the created ScheduledRunnable instance to before it gets scheduled
     * @return the ScheduledRunnable instance
     */
    public ScheduledRunnable scheduleActual(Runnable run, long delayTime, TimeUnit unit, DisposableContainer parent) {
        Runnable decoratedRun = RxJavaPlugins.onSchedule(run);

        ScheduledRunnable sr = new ScheduledRunnable(decoratedRun, parent);

        if (parent != null) {
            // When add(sr) returns false, the task is returned without ever being submitted to the
            // executor.
            if (!parent.add(sr)) {
                return sr;
            }
        }

        Future<?> f;
        try {
            // A zero or negative delay submits immediately, so unit may be null here, as
            // schedule(Runnable) passes it.
            if (delayTime <= 0) {
                f = executor.submit((Callable<Object>)sr);
            } else {
                f = executor.schedule((Callable<Object>)sr, delayTime, unit);
            }
            sr.setFuture(f);
        } catch (RejectedExecutionException ex) {
            // On rejection the task is passed to remove(sr) and the error goes to the plugin hook
            // rather than being thrown; the runnable is still returned.
            if (parent != null) {
                parent.remove(sr);
            }
            RxJavaPlugins.onError(ex);
        }

        return sr;
    }

    /**
     * Schedules a task directly on the underlying executor service.
     * @param run      the runnable
     * @param delayTime the initial delay
     * @param unit      the time unit
     * @return the ScheduledDirectTask instance.
     */
    public Disposable scheduleDirect(Runnable run, long delayTime, TimeUnit unit) {
        ScheduledDirectTask task = new ScheduledDirectTask(RxJavaPlugins.onSchedule(run));
        try {
            Future<?> f;
            // A zero or negative delay submits at once, so unit is read only for positive delays.
            if (delayTime <= 0) {
                f = executor.submit(task);
            } else {
                f = executor.schedule(task, delayTime, unit);
            }
            task.setFuture(f);
            return task;
        } catch (RejectedExecutionException ex) {
            // Rejection is reported to the plugin hook, and the caller gets the empty disposable
            // instead of the task.
            RxJavaPlugins.onError(ex);
            return EmptyDisposable.INSTANCE;
        }
    }

    /**
     * Shuts down the underlying executor.
     */
    public void shutdownGracefully() {
        if (!disposed) {
            disposed = true;
            // shutdown accepts no new tasks but does not interrupt the ones already running.
            executor.shutdown();
        }
    }
}
