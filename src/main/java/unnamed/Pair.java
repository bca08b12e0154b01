/*
 * Immutable pairing of a Defaults3 key with an ElementCollection value, with equality, hashing and
 * a text form built from both parts.
 */
package unnamed;

public class Pair {
    private final Defaults3 key;
    private final ElementCollection value;

    private static final String CLASS_ID = "CL_00001264";

    public Pair(Defaults3 key, ElementCollection value) {
        this.key = key;
        this.value = value;
    }

    public Defaults3 getKey() {
        return key;
    }

    public ElementCollection getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Pair other = (Pair) o;

        // Keys match only when they are the same instance; equals on the key is never called.
        if (key != other.key) return false;
        // A null value equals only another null value; otherwise the value's own equals decides.
        if (value != null) {
            if (!value.equals(other.value)) return false;
        } else {
            if (other.value != null) return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // The text form puts decoded fixed strings around the key and value and ends with a quote
        // and a closing brace.
        return StringDecoder.decode("YWUyZjVmY2JkYjc3YjFlMDViMTlmZDRlMjM4OTJjYjMyN2RlNGJkSOSC") + key + StringDecoder.decode("ZGRiOTdmOThmZjcxMzc5M2ExNTIwMjY5NTQxNjZjNmZlY2QzSOSC") + value + '\'' + '}';
    }

    @Override
    public int hashCode() {
        // The key must not be null here, since its hashCode is called directly; a null value adds
        // 0.
        return 31 * key.hashCode() + (value != null ? value.hashCode() : 0);
    }
}
