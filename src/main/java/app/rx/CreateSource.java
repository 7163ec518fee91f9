/*
 * An Observable that passes the stored ObservableOnSubscribe to Observable.create on every
 * subscription, so the emission logic runs once for each observer.
 */
package app.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

public final class CreateSource<T> extends Observable<T> {

    public final ObservableOnSubscribe<T> onSubscribe;

    public CreateSource(ObservableOnSubscribe<T> source) {
        this.onSubscribe = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Observable.create(onSubscribe).subscribe(observer);
    }

}
