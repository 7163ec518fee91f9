package app.base;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * Joins Observable and Observer under one type parameter, adding nothing.
 */
public abstract class BaseGenericBinder<T> extends Observable<T> implements Observer<T> {

}
