package unnamed;

/**
 * The beacon screen's view of the effect kinds: LAYOUT the kinds a beacon offers by pyramid level
 * (PathGenerator.PALETTE), LAYOUTS every kind by its id (ColorStyle.values), EMPTY_SLOT the kind of
 * the top level that is given only at level I (the others are offered there as their level II).
 */
final class SlotLayout {
    static final ColorStyle[][] LAYOUT = PathGenerator.PALETTE;
    static final ColorStyle[] LAYOUTS = ColorStyle.values;
    static final ColorStyle EMPTY_SLOT = PathGenerator.PALETTE[3][0];

    private SlotLayout() {
    }
}
