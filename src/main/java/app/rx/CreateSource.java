package app.rx;

import reactive.ImageBitmapTask;
import reactive.ReactiveSource;

public final class CreateSource<T> extends ReactiveSource<T> {

    public final ImageBitmapTask<T> onSubscribe;

    /**
     * No null check is made, so onSubscribe may be null.
     */
    public CreateSource(ImageBitmapTask<T> source) {
        this.onSubscribe = source;
    }

}
