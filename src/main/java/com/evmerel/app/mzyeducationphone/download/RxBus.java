/*
 * Process-wide event bus. A lazily built singleton wraps a serialized PublishSubject: send and
 * post push events in, and the toObservable overloads return all events, events of one type, or
 * RxEvent payloads matching a code and a type. A subscriber gets only the events sent after it
 * subscribes; nothing is buffered.
 */
package com.evmerel.app.mzyeducationphone.download;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RxBus {

    private static volatile RxBus mDefaultInstance;

    private final Subject<Object> _bus;

    private RxBus() {
        // toSerialized lets send and post be called from several threads without breaking the
        // subject's rule that onNext calls arrive one at a time.
        _bus = PublishSubject.create().toSerialized();
    }

    public static RxBus getDefault() {
        // Double-checked locking; the volatile field keeps other threads from seeing a half-built
        // instance.
        if (mDefaultInstance == null) {
            synchronized (RxBus.class) {
                if (mDefaultInstance == null) {
                    mDefaultInstance = new RxBus();
                }
            }
        }
        return mDefaultInstance;
    }

    public void send(Object o) {
        _bus.onNext(o);
    }

    public Observable<Object> toObservable() {
        return _bus;
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return _bus.ofType(eventType);
    }

    public void post(int code, Object object) {
        _bus.onNext(new RxEvent(code, object));
    }

    /**
     * Events are dropped when their code differs or their payload is not an instance of eventType,
     * so the final cast cannot fail. A null payload is always dropped. For example, post(1, "x")
     * reaches toObservable(1, String.class) but not toObservable(2, String.class).
     */
    public <T> Observable<T> toObservable(final int code, final Class<T> eventType) {
        return _bus.ofType(RxEvent.class)
                .filter(new Predicate<RxEvent>() {
                    @Override
                    public boolean test(RxEvent rxEvent) throws Exception {
                        return rxEvent.getCode() == code && eventType.isInstance(rxEvent.getObject());
                    }
                })
                .map(new Function<RxEvent, Object>() {
                    @Override
                    public Object apply(RxEvent rxEvent) throws Exception {
                        return rxEvent.getObject();
                    }
                })
                .cast(eventType);
    }

    public boolean hasObservers() {
        return _bus.hasObservers();
    }
}
