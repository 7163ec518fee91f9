package app.rx;

import reactive.ReactiveSource;

public final class ForwardingOperator<T> extends UpstreamOperator<T, T> {

    /**
     * Holds only the upstream source, and the element type stays T.
     */
    public ForwardingOperator(ReactiveSource<T> source) {
        super(source);
    }

}
