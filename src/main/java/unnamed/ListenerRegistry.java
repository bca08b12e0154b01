/*
 * Keeps a copy-on-write list of Callback2 listeners for an owner and passes a ToggleState to each
 * one, but only once AppBootstrap has an instance.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerRegistry<T extends ToggleState> {
    private final T owner;
    private final List<Callback2> listeners = new CopyOnWriteArrayList<>();

    public ListenerRegistry(T owner) {
        this.owner = owner;
    }

    public void notifyListeners(ToggleState state) {
        // Nothing is dispatched until the global handler has been set up
        if (AppBootstrap.getInstance() == null) return;
        // Iterates a snapshot, so listeners added or removed during dispatch take effect only on
        // the next call.
        listeners.forEach(callback -> callback.accept(state));
    }

    public void addListener(Callback2 listener) {
        listeners.add(listener);
    }

    public void removeListener(Callback2 listener) {
        // A listener added twice is removed only once per call.
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    public List<Callback2> getListeners() {
        // Hands out the live list, so callers' changes alter the registered set.
        return listeners;
    }

    public ToggleState getOwner() {
        return owner;
    }
}
