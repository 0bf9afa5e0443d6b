package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import lozi.ship.model.response.Pagination;

/**
 * Base of the app's presenters. It keeps the view it drives and the subscriptions it starts; both
 * the view aliases and the disposable aliases refer to the same objects. Subscriptions are
 * disposed when the screen detaches or is destroyed.
 *
 * @param <V> the view the presenter drives
 */
public abstract class BasePresenter<V> implements Presenter {
    public V view;
    public V mView;
    public V baseView;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final CompositeDisposable compositeDisposable = disposables;
    /** The last page's pagination, which paged presenters store; its next url is the next page. */
    public Pagination pagination;
    public boolean loadingMore;

    /**
     * The view is taken as given, unchecked; a caller may pass a wider view type than V.
     */
    @SuppressWarnings("unchecked")
    public BasePresenter(Object view) {
        this.view = (V) view;
        this.mView = this.view;
        this.baseView = this.view;
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void addSubscription(Disposable disposable) {
        addDisposable(disposable);
    }

    /**
     * Runs the call on the io scheduler, delivers on the main thread, and keeps the subscription.
     */
    public <T> void subscribeApi(Observable<T> call, Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        addDisposable(call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError));
    }

    public void onCreate(Bundle bundle) {
    }

    public void onStart() {
    }

    public void start() {
    }

    public void subscribeEvents() {
    }

    private boolean eventsSubscribed;

    /**
     * The screen started: from its first start on, the presenter listens to the app's events
     * (subscribeEvents), once for the screen's life, however often it starts again.
     */
    @Override
    public void attach() {
        if (!eventsSubscribed) {
            eventsSubscribed = true;
            subscribeEvents();
        }
    }

    public void loadMore(String url) {
    }

    /**
     * The list scrolled near its end: asks for the next page once, when there is one, with the
     * load-more row shown until finishLoadMore.
     */
    @Override
    public void loadMore() {
        if (loadingMore || pagination == null || TextUtils.isEmpty(pagination.getNextUrl())) {
            return;
        }
        loadingMore = true;
        if (view instanceof BaseView2) {
            ((BaseView2) view).showLoadMore();
        } else if (view instanceof BaseMvpView) {
            ((BaseMvpView) view).showLoadMore();
        }
        onLoadMore(pagination.getNextUrl());
    }

    /** A load-more page ended, well or not: the next one may be asked for. */
    public void finishLoadMore() {
        loadingMore = false;
        if (view instanceof BaseView2) {
            ((BaseView2) view).hideLoadMore();
        } else if (view instanceof BaseMvpView) {
            ((BaseMvpView) view).hideLoadMore();
        }
    }

    public void clearLoadMoreFooter() {
        finishLoadMore();
    }

    public void retry() {
        finishLoadMore();
    }

    public void onLoadMore(String url) {
    }

    public void loadNextPage(String url) {
    }

    public void onLoadMoreComplete() {
    }

    public void handleResult(String responseBody, String errorMessage) {
    }

    @Override
    public void detach() {
        disposables.clear();
    }

    public void onDetach() {
        disposables.clear();
    }

    @Override
    public void onDestroy() {
        disposables.clear();
    }
}
