package app.rx;

import io.reactivex.Flowable;
import io.reactivex.internal.functions.ObjectHelper;

/**
 * Base class for Flowable operators built on one upstream source; a null source throws
 * NullPointerException.
 */
public abstract class UpstreamOperator<T, R> extends Flowable<R> {

    public final Flowable<T> source;

    public UpstreamOperator(Flowable<T> source) {
        this.source = ObjectHelper.requireNonNull(source, "source is null");
    }

}
