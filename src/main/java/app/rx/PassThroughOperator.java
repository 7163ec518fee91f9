/*
 * Hands every subscriber directly to the wrapped source Flowable, leaving items, errors and
 * requests unchanged.
 */
package app.rx;

import io.reactivex.Flowable;
import org.reactivestreams.Subscriber;

public final class PassThroughOperator<T> extends UpstreamOperator<T, T> {

    public PassThroughOperator(Flowable<T> source) {
        super(source);
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> s) {
        source.subscribe(s);
    }

}
