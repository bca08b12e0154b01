/*
 * Holds three fixed float components that round-trip through a ListTag: the list constructor reads
 * indices 0, 1 and 2, and toData writes x, y, z back in that same order.
 */
package unnamed;

import unnamed.FloatTag;
import unnamed.ListTag;

public class FloatTriple {
    protected final float x;
    protected final float y;
    protected final float z;
    private static final String CLASS_ID = "CL_00002316";

    public FloatTriple(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Takes x, y and z from list positions 0, 1 and 2.
     */
    public FloatTriple(ListTag list) {
        this.x = list.getFloat(0);
        this.y = list.getFloat(1);
        this.z = list.getFloat(2);
    }

    public ListTag toData() {
        ListTag list = new ListTag();
        list.add(new FloatTag(this.x));
        list.add(new FloatTag(this.y));
        list.add(new FloatTag(this.z));
        return list;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FloatTriple)) {
            return false;
        } else {
            FloatTriple c = (FloatTriple)other;
            // Compares with primitive ==, so a NaN component makes a triple unequal even to
            // itself, while 0.0f and -0.0f compare equal.
            return this.x == c.x && this.y == c.y && this.z == c.z;
        }
    }

    public float getX() {
        return this.x;
    }

    public float getY() {
        return this.y;
    }

    public float getZ() {
        return this.z;
    }
}
