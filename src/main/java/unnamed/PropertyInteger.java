/*
 * Keeps the allowed values as one immutable set built at construction; getValues hands it out, and
 * formatKey writes a value as its decimal text.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;

import java.util.Collection;

/**
 * Integer block state property taking every value from min to max.
 */
public class PropertyInteger extends TypedLabel<Integer> {
    private final ImmutableSet values;

    protected PropertyInteger(String name, int min, int max) {
        super(name, Integer.class);
        ImmutableSet.Builder builder = ImmutableSet.builder();
        // Both ends are included: min 0 and max 15 give 16 values, and min above max gives an
        // empty set.
        for (int i = min; i <= max; ++i) {
            builder.add(i);
        }
        this.values = builder.build();
    }

    public static PropertyInteger create(String name, int min, int max) {
        return new PropertyInteger(name, min, max);
    }

    @Override
    public Collection getValues() {
        return this.values;
    }

    @Override
    public String formatKey(Comparable value) {
        return value.toString();
    }
}
