package unnamed;

/** The creative tab the redstone item (PlacementStepRule) sits in: the redstone wire's tab (chosen for this build). */
public final class Anchors {
    public static final ItemKind PLACEMENT = ItemKind.classId;

    private Anchors() {
    }
}
