/*
 * Provides an RxJava Scheduler whose every worker is a new NewThreadWorker built on one shared
 * ThreadFactory.
 */
package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.RxThreadFactory;

import java.util.concurrent.ThreadFactory;

public final class NewThreadScheduler extends Scheduler {

    /**
     * Thread priority comes from the rx2.newthread-priority system property, defaulting to
     * Thread.NORM_PRIORITY and clamped to 1..10; e.g. 15 becomes 10 and 0 becomes 1.
     */
    public static final RxThreadFactory DEFAULT_THREAD_FACTORY = new RxThreadFactory("RxNewThreadScheduler", Math.max(1, Math.min(10, Integer.getInteger("rx2.newthread-priority", Thread.NORM_PRIORITY).intValue())));

    public final ThreadFactory threadFactory;

    public NewThreadScheduler() {
        this(DEFAULT_THREAD_FACTORY);
    }

    public NewThreadScheduler(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
    }

    @Override
    public Worker createWorker() {
        return new NewThreadWorker(threadFactory);
    }
}
