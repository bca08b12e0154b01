package unnamed;

/**
 * The side a door's hinge is on: the default one, or flipped to the other side.
 */
public enum Material2 implements LabelProvider {
    DEFAULT("left"),
    FLIPPED("right");

    private final String label;

    Material2(String label) {
        this.label = label;
    }

    @Override
    public String getLabel() {
        return this.label;
    }
}
