package app.rx;

import functions.Consumer;
import reactive.ReactiveSource;

public final class SelfObserverOperator<T> extends UpstreamOperator<T, T> implements Consumer<T> {

    /**
     * The observer is this instance, and accept below discards every value.
     */
    public final Consumer<? super T> observer = this;

    public SelfObserverOperator(ReactiveSource<T> source) {
        super(source);
    }

    @Override
    public void accept(T value) {}

}
