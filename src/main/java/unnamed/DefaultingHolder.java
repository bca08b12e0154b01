/*
 * Wraps the BidirectionalMap so that lookups by key or by index return the value stored under one
 * chosen fallback key whenever the parent lookup yields null.
 */
package unnamed;

import org.apache.commons.lang3.Validate;

public class DefaultingHolder extends BidirectionalMap {
    private static final String ID = "CL_00001196";
    private final Object fallback;
    private Object value;

    public DefaultingHolder(final Object fallback) {
        this.fallback = fallback;
    }

    @Override
    public void storeAt(final int index, final Object fingerPrint, final Object clientInfo) {
        // Remember the entry stored under the fallback key as the default result
        if (this.fallback.equals(fingerPrint)) this.value = clientInfo;
        // The parent always receives the entry; the default is only an extra reference, so a later
        // store under the fallback key replaces it.
        super.storeAt(index, fingerPrint, clientInfo);
    }

    public void validate() {
        Validate.notNull(this.fallback);
    }

    @Override
    public Object find(final Object fingerPrint) {
        var clientInfo = super.find(fingerPrint);
        // A missing key gives the value last stored under the fallback key, or null if none was
        // stored yet.
        return clientInfo == null ? this.value : clientInfo;
    }

    @Override
    public Object getAt(final int index) {
        var clientInfo = super.getAt(index);
        return clientInfo == null ? this.value : clientInfo;
    }
}
