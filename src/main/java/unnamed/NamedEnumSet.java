/*
 * Builds a fixed set of enum constants for a key and type handed to TypedLabel, indexing each
 * constant by the label its LabelProvider gives. Each static of factory narrows to the Collection
 * form, which calls the constructor. Labels also serve as the formatted keys.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Collections2;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class NamedEnumSet
        extends TypedLabel {
    private final ImmutableSet constants;
    private final Map byKey;
    private static final String LINK_ID = "CL_00002015";

    protected NamedEnumSet(String key, Class type, Collection values) {
        super(key, type);
        byKey = Maps.newHashMap();


        // The copy keeps later changes to the passed collection, or to a filtered view, out of
        // getValues.
        constants = ImmutableSet.copyOf(values);

        for (Iterator iterator = values.iterator(); iterator.hasNext();) {
            // Every value must be an Enum that implements LabelProvider, or these casts throw
            // ClassCastException.
            Enum e = (Enum) iterator.next();

            String label = ((LabelProvider) e).getLabel();
            // Labels must be unique: with labels a, b, a, the third value throws
            // IllegalArgumentException.
            if (byKey.containsKey(label)) {
                throw new IllegalArgumentException(StringDecoder.decode("MTU2NTljNWQ1ZDE4YTc2NzM3YzE2ZWNjZjk3NTNkMDk5YzE2NTNhYTg5SOSC")
                        + label
                        + StringDecoder.decode("MTgzYmNjOGNmM2JlZTdhNjcyMDBkZTM4NmY5MDJjM2UzYjU0YTk4MmM4M2MxSOSC"));
            }


            byKey.put(label, e);
        }
    } // constructor

    @Override
    public Collection getValues() {
        return constants;
    } // method: getConstants

    public String formatKey(Enum e) {
        return ((LabelProvider) e).getLabel();
    } // method: formatKey

    public static NamedEnumSet of(String key, Class type) {
        return of(key, type, Predicates.alwaysTrue());
    } // method: of

    public static NamedEnumSet of(String key, Class type, Predicate condition) {
        // Predicate form: filters all constants of the type.
        return of(key, type, Collections2.filter(Lists.newArrayList(type.getEnumConstants()), condition));
    } // method: of

    public static NamedEnumSet of(String key, Class type, Enum... values) {
        return of(key, type, Lists.newArrayList(values));
    } // method: of

    public static NamedEnumSet of(String key, Class type, Collection values) {
        return new NamedEnumSet(key, type, values);
    } // method: of

    @Override
    public String formatKey(Comparable value) {
        // Casts to Enum, so non-enum values throw ClassCastException.
        return formatKey((Enum) value);
    } // method: formatValue
} // class: NamedEnumSet
