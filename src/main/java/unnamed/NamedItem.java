/*
 * Describes a named entry with a fixed UUID, weight and operation code, plus an enabled flag that
 * is the only mutable state. Identity rests solely on the UUID: equals and hashCode ignore name,
 * weight, operation and enabled, so two entries with the same UUID match even when every other
 * field differs.
 */
package unnamed;

import io.netty.util.internal.ThreadLocalRandom;

import java.util.UUID;

import org.apache.commons.lang3.Validate;

public class NamedItem {

    private final UUID uuid;
    private final String name;
    private final int operation;
    private final double weight;
    private boolean enabled = true;

    private static final String ResourceLocation3 = "CL_00001564";

    /**
     * Creates a random UUID from the current thread's random source and delegates to the full
     * constructor, so the same validation applies.
     */
    public NamedItem(String name, double weight, int operation) {
        this(UuidUtil.randomUuid(ThreadLocalRandom.current()), name, weight, operation);
    }

    public NamedItem(UUID uuid, String name, double weight, int operation) {
        this.uuid = uuid;
        this.name = name;
        this.weight = weight;
        this.operation = operation;

        // Fields are assigned before validation, so a bad name or operation makes the constructor
        // throw rather than return a half-checked object; the uuid itself is not checked and may
        // be null.
        Validate.notEmpty(name, StringDecoder.decode("Zjc2OTdhYzBkNjg0ZGFmYzIzOTk4MWU5MWFhMGMzZWUyZTRhMDE2SOSC"), new Object[0]);
        // operation must be in the range 0..2
        Validate.inclusiveBetween(0L, 2L, operation, StringDecoder.decode("YjQ3NTFmNDQ0MjcyZTRlOGJlZjA4OWMxNjdiZWQ3ZjlmYTMxSOSC"));
    }

    public UUID getUuid() {
        return this.uuid;
    }

    public String getName() {
        return this.name;
    }

    public int getOperation() {
        return this.operation;
    }

    public double getWeight() {
        return this.weight;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * @return self
     */
    public NamedItem setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NamedItem other = (NamedItem) o;

        // A null uuid equals only another null uuid; otherwise UUID.equals decides.
        if (this.uuid != null) {
            if (!this.uuid.equals(other.uuid)) return false;
        } else {
            return other.uuid == null;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Null uuid hashes to 0, which stays consistent with equals treating two null uuids as
        // equal.
        return uuid != null ? uuid.hashCode() : 0;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("ZDY4YTFkMWZlMDFiNzc5NDExOTgyNzI5NzQxZWFkODMwSOSC") + this.weight +
                StringDecoder.decode("ODY5OTI0YWFlY2ZmMTc5NmJhNTg3N2I1YWIyZDVlM2U0SOSC") + this.operation +
                StringDecoder.decode("MjgxZWExNmI1NGY0NzZiMmIyNWFmYzI0NmE3MzAzNDdjOGZiYTRkMGVjSOSC") + this.name + '\'' +
                StringDecoder.decode("YjJmMmE2MWM1YTYwZjQ0NWU0MzdiNmI0MjRlZTc5YWRhSOSC") + this.uuid +
                StringDecoder.decode("ODY3ZTAwMmVjMmVhZTQ0ZjVlYTYwYzY4NDI0NmIzZDVkZmNhNTcxNzQ5MTE0SOSC") + this.enabled +
                '}';
    }
}
