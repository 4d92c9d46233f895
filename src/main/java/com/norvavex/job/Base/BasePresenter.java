package com.norvavex.job.Base;

import com.norvavex.job.Retrofit.ApiClient;
import com.norvavex.job.Retrofit.ApiService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the view and the API. Requests run on the io scheduler and answer on the main thread.
 */
public class BasePresenter<V> {
    public V mvpView;
    protected ApiService apiService;
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public void attachView(V mvpView) {
        this.mvpView = mvpView;
        apiService = ApiClient.getInstance().create(ApiService.class);
    }

    /**
     * Drops the view and cancels the requests still running, so no answer reaches a closed screen.
     */
    public void detachView() {
        mvpView = null;
        mCompositeSubscription.unsubscribe();
    }

    public <T> void addSubscription(Observable<T> observable, rx.Subscriber<T> subscriber) {
        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }
}
