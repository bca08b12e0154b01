/*
 * A Guava predicate that accepts a counter entry only when its key is non-null and does not start
 * with a decoded prefix.
 */
package unnamed;

import com.google.common.base.Predicate;

class PrefixPredicate implements Predicate {
    private static final String CLASS_TAG = "CL_00001958";
    final LabelRenderer renderer;

    PrefixPredicate(LabelRenderer labelRenderer) {
        this.renderer = labelRenderer;
    }

    public boolean matchesEntry(RangedCounter psAccessorCounter) {
        // The null check runs first, so a null key is rejected before startsWith is called.
        return psAccessorCounter.getKey() != null && !psAccessorCounter.getKey().startsWith(StringDecoder.decode("NDdjZWQ5M2I5ZTRiYTJkZjVkNTk2NWE0ZWRjM2I5ZDVmOWFhMWQ2MmJkSOSC"));
    }

    @Override
    public boolean apply(Object obj) {
        return matchesEntry((RangedCounter) obj);
    }
}
