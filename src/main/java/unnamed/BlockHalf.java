package unnamed;

/**
 * The half of a block space a slab or stairs piece fills.
 */
public enum BlockHalf implements LabelProvider {
    TOP("top"),
    BOTTOM("bottom");

    private final String label;

    BlockHalf(String label) {
        this.label = label;
    }

    @Override
    public String getLabel() {
        return this.label;
    }
}
