// Stand-in for AndroidX LiveData (no reachable registry serves it): holds a value and hands its changes to observers whose owner is at least STARTED.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LiveData<T> {

    private static final Object NOT_SET = new Object();

    private final Map<Observer<? super T>, BoundObserver> observers = new LinkedHashMap<>();
    private final Object pendingLock = new Object();
    private Object data = NOT_SET;
    private Object pending = NOT_SET;
    private int version;

    /** The observer gets the latest value once the owner is STARTED, then each change while it stays so; it is dropped when the owner is DESTROYED. */
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        assertMainThread("observe");
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        BoundObserver bound = new BoundObserver(owner, observer);
        BoundObserver existing = observers.putIfAbsent(observer, bound);
        if (existing != null) {
            if (existing.owner != owner) {
                throw new IllegalArgumentException("Cannot add the same observer with different lifecycles");
            }
            return;
        }
        owner.getLifecycle().addObserver(bound);
    }

    public void removeObserver(Observer<? super T> observer) {
        assertMainThread("removeObserver");
        BoundObserver removed = observers.remove(observer);
        if (removed != null) {
            removed.owner.getLifecycle().removeObserver(removed);
        }
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        return data == NOT_SET ? null : (T) data;
    }

    protected void setValue(T value) {
        assertMainThread("setValue");
        version++;
        data = value;
        // When an observer calls setValue from onChanged, that starts a nested round of
        // notifications inside the callback. AndroidX instead marks the running dispatch stale and
        // restarts it once the callback returns.
        for (BoundObserver observer : new ArrayList<>(observers.values())) {
            observer.considerNotify();
        }
    }

    /** Sets the value later on the main thread; of several posts before that runs, only the last is set. */
    @SuppressWarnings("unchecked")
    protected void postValue(T value) {
        boolean post;
        synchronized (pendingLock) {
            post = pending == NOT_SET;
            pending = value;
        }
        if (!post) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            Object next;
            synchronized (pendingLock) {
                next = pending;
                pending = NOT_SET;
            }
            setValue((T) next);
        });
    }

    private static void assertMainThread(String method) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Cannot invoke " + method + " on a background thread");
        }
    }

    private final class BoundObserver implements LifecycleEventObserver {
        final LifecycleOwner owner;
        final Observer<? super T> observer;
        boolean active;
        int lastVersion;

        BoundObserver(LifecycleOwner owner, Observer<? super T> observer) {
            this.owner = owner;
            this.observer = observer;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            Lifecycle.State current = owner.getLifecycle().getCurrentState();
            if (current == Lifecycle.State.DESTROYED) {
                removeObserver(observer);
                return;
            }
            boolean shouldBeActive = current.isAtLeast(Lifecycle.State.STARTED);
            if (shouldBeActive != active) {
                // No onActive or onInactive hook runs as observers turn active or inactive,
                // whereas AndroidX calls them when the number of active observers moves between
                // zero and one.
                active = shouldBeActive;
                considerNotify();
            }
        }

        @SuppressWarnings("unchecked")
        void considerNotify() {
            if (!active || lastVersion >= version || observers.get(observer) != this) {
                return;
            }
            lastVersion = version;
            observer.onChanged((T) data);
        }
    }
}
