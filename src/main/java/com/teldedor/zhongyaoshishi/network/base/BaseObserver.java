/*
 * Adapts an RxJava Observer into two callbacks. Each emitted item goes to onSuccess. Any error is
 * first turned by HandleHttpException.handle into a ResponseException with a code and a display
 * message, and only then reaches onFail.
 */
package com.teldedor.zhongyaoshishi.network.base;

import com.teldedor.zhongyaoshishi.network.exception.HandleHttpException;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 请求回调：结果交给 onSuccess，错误经 HandleHttpException 转换后交给 onFail
 */
public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // handle returns a ResponseException unchanged, so an error converted upstream is not
        // wrapped twice.
        onFail(HandleHttpException.handle(e));
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T data);

    public abstract void onFail(HandleHttpException.ResponseException e);
}
