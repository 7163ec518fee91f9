package app.rx;

import checks.ObjectHelper;
import reactive.ReactiveSource;

public abstract class UpstreamOperator<T, R> extends ReactiveSource<R> {

    public final ReactiveSource<T> source;

    public UpstreamOperator(ReactiveSource<T> source) {
        // A null source fails here at construction with "source is null".
        this.source = ObjectHelper.requireNonNull(source, "source is null");
    }

}
