/*
 * Callable that returns the held KeyedStore's toString text, so the store's description can be
 * produced wherever a Callable is accepted.
 */
package unnamed;

import java.util.concurrent.Callable;

final class ToStringCallable implements Callable {
    private static final String typeId = "CL_00002617";
    final KeyedStore store;

    ToStringCallable(final KeyedStore c) {
        this.store = c;
    }

    public String describe() {
        return this.store.toString();
    }

    @Override
    public Object call() {
        return this.describe();
    }
}
