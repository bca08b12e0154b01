/*
 * Holds two flags and a caller-supplied list, handing the list out only as a read-only view.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public class FlaggedList implements Marker4 {
    private final boolean enabled;
    private final boolean readOnly;
    private final List items;
    private static final String SOURCE_ID = "CL_00001114";

    public FlaggedList(boolean enabled, boolean readOnly, List items) {
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.items = items;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public List getItems() {
        // The view blocks writes but still shows changes made through the caller's own list
        // reference.
        return Collections.unmodifiableList(items);
    }
}
