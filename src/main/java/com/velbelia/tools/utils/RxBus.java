/*
 * Process-wide event bus: send pushes any object into one shared subject, and subscribe gives each
 * subscriber only the events of its type sent after it subscribed, keeping every subscription so
 * unSubcribe can cancel them together.
 */
package com.velbelia.tools.utils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线: send 发送事件, subscribe 按事件类型接收(返回的 Disposable 可单独取消)
 */
public class RxBus {

    private static RxBus sInstance;
    /**
     * Serialized so send may be called from several threads without overlapping onNext calls.
     */
    private final Subject<Object> mBus = PublishSubject.create().toSerialized();
    private CompositeDisposable mDisposables = new CompositeDisposable();

    public static synchronized RxBus getInstance() {
        if (sInstance == null) {
            sInstance = new RxBus();
        }
        return sInstance;
    }

    public void send(Object event) {
        mBus.onNext(event);
    }

    public <T> Disposable subscribe(Class<T> eventType, Consumer<T> consumer) {
        Disposable disposable = mBus.ofType(eventType).subscribe(consumer);
        mDisposables.add(disposable);
        return disposable;
    }

    /**
     * 取消全部订阅
     */
    public void unSubcribe() {
        // A disposed CompositeDisposable disposes anything added to it later, so a new one is
        // needed for later subscriptions.
        mDisposables.dispose();
        mDisposables = new CompositeDisposable();
    }
}
