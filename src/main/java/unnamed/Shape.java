package unnamed;

/** The door's hinge sides under the door item's names: TIP the flipped hinge, SIDE the default one. */
public final class Shape {
    public static final Material2 TIP = Material2.FLIPPED;
    public static final Material2 SIDE = Material2.DEFAULT;

    private Shape() {
    }
}
