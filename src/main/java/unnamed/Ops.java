package unnamed;

/**
 * The shape of a stairs block, worked out from its neighbours: straight, or turned into an inner
 * or outer corner to one side.
 */
public enum Ops implements LabelProvider {
    STRAIGHT("straight"),
    INNER_LEFT("inner_left"),
    INNER_RIGHT("inner_right"),
    OUTER_LEFT("outer_left"),
    OUTER_RIGHT("outer_right");

    private final String label;

    Ops(String label) {
        this.label = label;
    }

    @Override
    public String getLabel() {
        return this.label;
    }
}
