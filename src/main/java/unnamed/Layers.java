package unnamed;

/** The filled map item under the name SmoothLayer reads it by (a scaled-up copy's source data). */
final class Layers {
    static final SmoothLayer SMOOTH = Items.ITEM;

    private Layers() {
    }
}
