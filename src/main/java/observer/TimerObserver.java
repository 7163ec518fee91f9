package observer;

import api.AccountApi;
import app.log.LazyLogger;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Observer of one request: the value goes to onSuccess, a failure to onError with a code (the
 * server's code, the HTTP status, or -1) and a message.
 */
public abstract class TimerObserver<T> implements Observer<T> {

    public abstract void onSuccess(T t);

    public void onError(int code, String msg) {
        LazyLogger.error("request failed: " + code + " " + msg);
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof AccountApi.ApiException) {
            onError(((AccountApi.ApiException) e).getCode(), e.getMessage());
        } else if (e instanceof HttpException) {
            onError(((HttpException) e).code(), e.getMessage());
        } else {
            onError(-1, e.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }
}
