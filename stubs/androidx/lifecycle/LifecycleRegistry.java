// Stand-in for androidx.lifecycle.LifecycleRegistry (lifecycle-runtime, an AAR): keeps the current
// state and hands each event to the observers; Lifecycle itself comes from lifecycle-common.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private final Map<LifecycleObserver, LifecycleEventObserver> observers = new LinkedHashMap<>();
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        LifecycleEventObserver target = Lifecycling.lifecycleEventObserver(observer);
        // A repeated add replays catch-up events; LifecycleRegistry ignores a second add.
        observers.put(observer, target);
        // A new observer is brought up to the current state, one event at a time.
        for (State s = State.INITIALIZED; s.compareTo(state) < 0; ) {
            Event up = Event.upFrom(s);
            target.onStateChanged(owner, up);
            s = up.getTargetState();
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    /**
     * No main-thread check, unlike LifecycleRegistry, which throws off the main thread.
     */
    public void handleLifecycleEvent(Event event) {
        state = event.getTargetState();
        for (LifecycleEventObserver observer : new ArrayList<>(observers.values())) {
            observer.onStateChanged(owner, event);
        }
    }
}
