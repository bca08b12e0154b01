package unnamed;

/** The colour of a banner layer entry (CellUtil): its stored colour number as a DyeColor. */
public final class TagValue {
    private TagValue() {
    }

    public static DyeColor of(int id) {
        return DyeColor.byId(id);
    }
}
