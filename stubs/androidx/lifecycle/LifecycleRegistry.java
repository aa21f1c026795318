// Stand-in for AndroidX Lifecycle runtime's LifecycleRegistry (no reachable registry serves it): keeps a state and walks each observer to it one event at a time.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {

    private final LifecycleOwner owner;
    private final Map<LifecycleObserver, ObserverWithState> observers = new LinkedHashMap<>();
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    /** Moves to the state the event leads to; observers hear it in adding order going up, reverse order going down. */
    public void handleLifecycleEvent(Event event) {
        State next = event.getTargetState();
        boolean down = next.compareTo(state) < 0;
        state = next;
        List<ObserverWithState> snapshot = new ArrayList<>(observers.values());
        if (down) {
            Collections.reverse(snapshot);
        }
        for (ObserverWithState observer : snapshot) {
            observer.sync();
        }
    }

    /** The new observer first hears every event from INITIALIZED up to the current state. */
    @Override
    public void addObserver(LifecycleObserver observer) {
        ObserverWithState added = new ObserverWithState(observer);
        if (observers.putIfAbsent(observer, added) == null) {
            added.sync();
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    private final class ObserverWithState {
        private final LifecycleObserver key;
        private final LifecycleEventObserver observer;
        private State observed;

        ObserverWithState(LifecycleObserver key) {
            this.key = key;
            this.observer = Lifecycling.lifecycleEventObserver(key);
            this.observed = state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED;
        }

        /** Steps towards the registry's state, stopping if the observer is removed on the way. */
        void sync() {
            while (observed != state && observers.get(key) == this) {
                Event event = observed.compareTo(state) < 0 ? Event.upFrom(observed) : Event.downFrom(observed);
                if (event == null) {
                    observed = state;
                    return;
                }
                observed = event.getTargetState();
                observer.onStateChanged(owner, event);
            }
        }
    }
}
