package app.rx;

import reactive.ReactiveSource;

public final class PassThroughOperator<T> extends UpstreamOperator<T, T> {

    /**
     * Holds only the upstream source, and the element type stays T.
     */
    public PassThroughOperator(ReactiveSource<T> source) {
        super(source);
    }

}
