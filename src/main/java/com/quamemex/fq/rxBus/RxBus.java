package com.quamemex.fq.rxBus;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Event bus over an RxJava subject. A page subscribes with itself as owner and must unSubscribe
 * with the same owner when it goes, which disposes of all its subscriptions. Events are handed to
 * the subscribers on the thread that posts them.
 */
public class RxBus {

    private static volatile RxBus mInstance;

    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    private final Map<Object, CompositeDisposable> subscriptions = new HashMap<>();

    private RxBus() {
    }

    public static RxBus getIntance() {
        if (mInstance == null) {
            synchronized (RxBus.class) {
                if (mInstance == null) {
                    mInstance = new RxBus();
                }
            }
        }
        return mInstance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> void subscribe(Object owner, Class<T> eventType, Consumer<T> consumer) {
        Disposable disposable = bus.ofType(eventType).subscribe(consumer, Throwable::printStackTrace);
        synchronized (subscriptions) {
            CompositeDisposable composite = subscriptions.get(owner);
            if (composite == null) {
                composite = new CompositeDisposable();
                subscriptions.put(owner, composite);
            }
            composite.add(disposable);
        }
    }

    public void unSubscribe(Object owner) {
        CompositeDisposable composite;
        synchronized (subscriptions) {
            composite = subscriptions.remove(owner);
        }
        if (composite != null) {
            composite.dispose();
        }
    }
}
