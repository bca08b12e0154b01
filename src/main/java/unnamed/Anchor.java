package unnamed;

/**
 * Creative tabs under the names some items set theirs by (the lead, the map, ...): DEFAULT the
 * tools tab, ORIGIN the decoration tab (chosen for this build).
 */
public final class Anchor {
    public static final ItemKind DEFAULT = ItemKind.SIMPLE_VARIANT;
    public static final ItemKind ORIGIN = ItemKind.DECORATION;

    private Anchor() {
    }
}
