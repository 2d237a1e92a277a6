/*
 * Gives an RxJava DisposableObserver that ignores values and completion and only prints errors, so
 * subclasses override just the callbacks they need.
 */
package com.qualelin.client.kinclient.utils;

import io.reactivex.observers.DisposableObserver;

/**
 * 默认空实现的观察者, 子类按需重写
 */
public class CustomerObserver<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
