/*
 * Wraps an Observable of Retrofit Responses so that every emission becomes a Result. Each response
 * is wrapped with Result.response, and an upstream error becomes one Result.error item followed by
 * completion, so the subscriber does not receive that error through onError. ResultObserver does
 * this translation and forwards subscription and completion unchanged.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;
import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;

public final class ResultObservable<T> extends Observable<Result<T>> {
    public final Observable<Response<T>> source;

    public ResultObservable(Observable<Response<T>> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer<? super Result<T>> observer) {
        source.subscribe(new ResultObserver<T>(observer));
    }

    public static class ResultObserver<R> implements Observer<Response<R>> {
        public final Observer<? super Result<R>> downstream;

        public ResultObserver(Observer<? super Result<R>> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            downstream.onSubscribe(d);
        }

        @Override
        public void onNext(Response<R> response) {
            downstream.onNext(Result.response(response));
        }

        @Override
        public void onError(Throwable throwable) {
            // If the downstream throws while receiving the error item, that throwable goes to its
            // onError instead, and onComplete is skipped.
            try {
                downstream.onNext(Result.<R>error(throwable));
            } catch (Throwable innerThrowable) {
                try {
                    downstream.onError(innerThrowable);
                } catch (Throwable t) {
                    // If onError itself throws, fatal errors are rethrown; otherwise both
                    // throwables go to the global RxJava error handler as a CompositeException.
                    Exceptions.throwIfFatal(t);
                    RxJavaPlugins.onError(new CompositeException(innerThrowable, t));
                }
                return;
            }
            downstream.onComplete();
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }
    }
}
