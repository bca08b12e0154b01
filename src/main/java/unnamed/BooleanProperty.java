/*
 * Describes a label whose only values are true and false. getValues hands back the same
 * two-element set on each call, and keys are turned into text through Boolean.toString. of and
 * create both call the protected constructor.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;

import java.util.Collection;

public class BooleanProperty extends TypedLabel<Boolean> {
    private final ImmutableSet<Boolean> values = ImmutableSet.of(true, false);
    private static final String CLASS_ID = "CL_00002017";

    protected BooleanProperty(String name) {
        super(name, Boolean.class);
    }

    @Override
    public Collection<Boolean> getValues() {
        return this.values;
    }

    public static BooleanProperty of(String name) {
        return new BooleanProperty(name);
    }

    /** The same as of (the comparator's name). */
    public static BooleanProperty create(String name) {
        return of(name);
    }

    public String format(Boolean value) {
        return value.toString();
    }

    @Override
    public String formatKey(Comparable comparable) {
        // The cast throws ClassCastException for a non-Boolean key, and format throws
        // NullPointerException for null.
        return this.format((Boolean) comparable);
    }

}
