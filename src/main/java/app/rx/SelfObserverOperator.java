/*
 * Delivers the source with RxJava's drop backpressure strategy. Items the subscriber has not
 * requested go to this object's own accept, which ignores them, so they are discarded.
 */
package app.rx;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import org.reactivestreams.Subscriber;

public final class SelfObserverOperator<T> extends UpstreamOperator<T, T> implements Consumer<T> {

    public final Consumer<? super T> observer = this;

    public SelfObserverOperator(Flowable<T> source) {
        super(source);
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> s) {
        source.onBackpressureDrop(observer).subscribe(s);
    }

    @Override
    public void accept(T value) {}

}
