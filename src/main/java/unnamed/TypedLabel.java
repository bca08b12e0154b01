/*
 * Base for labels bound to a value type and exposed through KeyedSource. The label and type are
 * fixed at construction. Equality and hashing use only those two fields and require the exact same
 * runtime class, while toString also lists getValues.
 */
package unnamed;

import com.google.common.base.Objects;

public abstract class TypedLabel<T extends Comparable> implements KeyedSource {

    private final Class valueType;
    private final String label;


    private static final String typeId = "CL_00002018";

    protected TypedLabel(String label, Class valueType) {
        this.valueType = valueType;
        this.label = label;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public Class getType() {
        return valueType;
    }

    @Override
    public String toString() {
        return Objects.toStringHelper(this)
                .add(StringDecoder.decode("ZjFlMmI5N2NmYmY2YjgxZDYxNjA3ZTg4NGQ2N2JjMWQ1MzIyMmM4SOSC"), label)
                .add(StringDecoder.decode("Y2U1MzFjNDc1NzU3ZTZiZTQ4ZWIyODFiZjFmZTcxMzg3ZGE2ZjJlMjYxSOSC"), valueType)
                .add(StringDecoder.decode("NzNkMTkxZTk5ODNjMWEwYTg3ODRiNWE5MjEyZDA1MzkxMGMwZjkzODM5SOSC"), getValues())
                .toString();
    }

    @Override
    public boolean equals(final Object o) {

        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof keeps two different subclasses with the
        // same label and type unequal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TypedLabel c = (TypedLabel) o;
        return valueType.equals(c.valueType) && label.equals(c.label);
    }

    @Override
    public int hashCode() {
        // Mixes the same two fields that equals compares, so equal labels share a hash; for
        // example, a type hash of 2 and a label hash of 5 give 67.
        return 31 * valueType.hashCode() + label.hashCode();
    }
}
