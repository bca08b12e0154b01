package unnamed;

/** The moving piston block's kind: pushed by a plain piston (STILL) or a sticky one (FALLING). */
public enum Levels implements LabelProvider {
    STILL("normal"),
    FALLING("sticky");

    private final String label;

    Levels(String label) {
        this.label = label;
    }

    @Override
    public String getLabel() {
        return this.label;
    }
}
