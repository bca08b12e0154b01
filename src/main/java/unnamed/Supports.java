package unnamed;

/** The block the redstone item (PlacementStepRule) places: the redstone wire (WireBlock). */
public final class Supports {
    public static final Box STEP = Box.getBlockFromName("redstone_wire");

    private Supports() {
    }
}
