/*
 * Wraps a widget so its name can be fetched through the Callable interface; the name is read when
 * call runs, not at construction.
 */
package unnamed;

import java.util.concurrent.Callable;

class NameCallable2 implements Callable {

    private static final String id = "CL_00001535";

    final AbstractAnimatedWidget widget;

    NameCallable2(AbstractAnimatedWidget c) {
        this.widget = c;
    }

    public String getName() {
        return this.widget.getName();
    }

    @Override
    public Object call() {
        return this.getName();
    }
}
