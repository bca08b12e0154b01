/*
 * Bundles a Vec3, a KeyedStore and an NbtCompound whose final fields fix each reference once the
 * constructor sets it.
 */
package unnamed;

class TriplePartHolder {

    public final Vec3 primary;
    public final KeyedStore state;
    public final NbtCompound nbt;

    private static final String ID = "CL_00002347";

    /**
     * Stores each argument as given, without copying or null checks.
     */
    public TriplePartHolder(Vec3 primary, KeyedStore state, NbtCompound nbt) {
        this.primary = primary;
        this.state = state;
        this.nbt = nbt;
    }
}
