package unnamed;

/**
 * Where the camera is relative to the origin block entities are drawn from (StarSkyRenderer).
 * This build draws the world from the viewer's eyes (Config2 puts the modelview origin there),
 * so the camera always sits at that origin.
 */
final class ViewInfo {
    private static final ViewInfo ORIGIN = new ViewInfo(0.0D, 0.0D, 0.0D);

    final double x;
    final double y;
    final double z;

    private ViewInfo(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    static ViewInfo getPosition() {
        return ORIGIN;
    }
}
