/*
 * Pairs a Vec3 position with a long value in mutable package-visible fields.
 */
package unnamed;

class CachedLongEntry
{
    Vec3 pos;
    long value;
    private static final String CLASS_ID = "CL_00000299";

    public CachedLongEntry(Vec3 pos, long value) {
        this.pos = pos;
        this.value = value;
    }
}
