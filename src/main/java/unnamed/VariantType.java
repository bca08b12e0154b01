package unnamed;

/** Metas of the stronghold stones' variant block (ChanceDecorator); chosen for this build. */
final class VariantType {
    static final int PRIMARY = 0;
    static final int SECONDARY = 0;

    private VariantType() {
    }
}
