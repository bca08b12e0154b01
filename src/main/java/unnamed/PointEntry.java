package unnamed;

/**
 * A leaf cluster of a big tree (ScatterFeatureGenerator): its position, and the height on the
 * trunk its branch starts from.
 */
public class PointEntry extends Vec3 {
    private final int baseY;

    public PointEntry(Vec3 pos, int baseY) {
        super(pos.getX(), pos.getY(), pos.getZ());
        this.baseY = baseY;
    }

    public int getBaseY() {
        return this.baseY;
    }
}
