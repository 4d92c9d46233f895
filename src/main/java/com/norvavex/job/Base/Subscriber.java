package com.norvavex.job.Base;

/**
 * A request's callbacks. Every parsed answer goes to onSuccess, whatever its errcode; a network
 * error, or a throw inside onSuccess (RxJava's SafeSubscriber turns it into onError), goes to
 * onFailure. onFinish follows either.
 */
public abstract class Subscriber<T> extends rx.Subscriber<T> {

    public abstract void onSuccess(T model);

    public abstract void onFailure(String msg);

    public abstract void onFinish();

    @Override
    public void onNext(T model) {
        onSuccess(model);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e.getMessage());
        onFinish();
    }

    @Override
    public void onCompleted() {
        onFinish();
    }
}
