/*
 * Bundles an int array with a target index, a direction and an optional owner, all exposed through
 * getters. The array is stored by reference, so later changes to it show through getValues.
 */
package unnamed;

/**
 * Holds an int array together with a target index, a direction and an optional owner
 */
public class IndexedValue {

    /**
     * The values
     */
    protected final int values[];

    /**
     * The targeted array index, -1 if none
     */
    protected final int index;

    /**
     * The targeted direction
     */
    protected final Direction direction;

    private static final String CLASS_ID = "CL_00002512";
    private CacheEntry owner = null;

    /**
     * Owner may be null; the three-argument constructor leaves it null through the field
     * initializer.
     */
    public IndexedValue(final int[] values, final int index, final Direction direction, CacheEntry owner) {
        this.values = values;
        this.index = index;
        this.direction = direction;
        this.owner = owner;
    }

    public CacheEntry getOwner() {
        return this.owner;
    }

    @Override
    public String toString() {
        // Prints the array length integer-divided by 7, so a length of 15 shows 2, then the index,
        // the direction and the owner, which prints as null if unset.
        return StringDecoder.decode("ZjllM2U0MTI3ZTUzMjY4MGZmN2IwZWZmNDA2ODU2NTQ5MjdkSOSC") + this.values.length / 7 + StringDecoder.decode("NjNkY2UxM2U3OTdjYjdmNWUxYzBjMzBiNjdjNGE3ZTNmSOSC") + this.index + StringDecoder.decode("OGQ5ZjA1ZTQ2ODViOWQ4NGM5YzllOTkyNjFhNzQ5ZjcyNGZlZDViSOSC") + this.direction + StringDecoder.decode("NTVkNGY5NTNiM2IwYjNhM2ZlY2U0YzNlMmY4YTMzMDQzSOSC") + this.owner;
    }

    public IndexedValue(final int[] values, final int index, final Direction direction) {
        this.values = values;
        this.index = index;
        this.direction = direction;
    }

    public int[] getValues() {
        return this.values;
    }

    /**
     * Only exactly -1 means no target; other negative values count as present.
     */
    public boolean hasIndex() {
        return this.index != -1;
    }

    public int getIndex() {
        return this.index;
    }

    public Direction getDirection() {
        return this.direction;
    }
}
