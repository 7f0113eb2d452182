/*
 * Process-wide event bus. post pushes any object into one serialized subject, observeEvent filters
 * that stream by class, and subscribe2 delivers matching events on the Android main thread.
 * Subscriptions can be grouped with addDisposable and torn down together with clearDisposables.
 */
package rxbus;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.HashMap;

public class RxBus {
    //调用toSerialized()方法，保证线程安全
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    /**
     * Volatile so another thread never sees a partly built instance through the unlocked first
     * check.
     */
    private static volatile RxBus instance;
    private HashMap<String, CompositeDisposable> disposables;

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from creating two buses.
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public void addDisposable(Object tag, Disposable disposable) {
        if (disposables == null) {
            disposables = new HashMap<>();
        }
        // Grouping is by class name, so two instances of one class share a group, and clearing
        // from either disposes both.
        String key = tag.getClass().getName();
        if (disposables.get(key) != null) {
            disposables.get(key).add(disposable);
        } else {
            CompositeDisposable compositeDisposable = new CompositeDisposable();
            compositeDisposable.add(disposable);
            disposables.put(key, compositeDisposable);
        }
    }

    /**
     * Only events posted after this call arrive, since a PublishSubject does not replay. Passing
     * the result to addDisposable lets clearDisposables release it.
     */
    public <T> Disposable subscribe2(Class<T> eventType, Consumer<T> onNext, Consumer<Throwable> onError) {
        return this.<T>observeEvent(eventType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    // 返回指定类型的带背压的Flowable实例
    public <T> Flowable<T> observeEvent(final Class<T> type) {
        // BUFFER queues events for a slow consumer instead of dropping them; ofType passes
        // instances of the type and its subclasses.
        return bus.toFlowable(BackpressureStrategy.BUFFER)
                .ofType(type);
    }

    // 提供了一个新的事件
    public void post(Object event) {
        bus.onNext(event);
    }

    public void clearDisposables(Object tag) {
        if (disposables == null) return;
        String key = tag.getClass().getName();
        if (!disposables.containsKey(key)) {
            return;
        }
        if (disposables.get(key) != null) {
            disposables.get(key).dispose();
        }
        // Removing the entry matters: a disposed CompositeDisposable disposes anything added
        // later, so the next addDisposable must get a fresh one.
        disposables.remove(key);
    }
}
