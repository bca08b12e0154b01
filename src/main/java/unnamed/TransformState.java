package unnamed;

/**
 * A state used to modify the offset of the mvp matrix
 */
public class TransformState extends ToggleState {

    public float scale;

    private boolean active;

    private int offsetX;
    private int offsetY;
    private int depth;

    /**
     * baseY, baseX and limit keep the offsetX, offsetY and depth passed to setTransform so that
     * reset can restore them.
     */
    private int baseY;
    private int baseX;
    private int limit;

    public void setTransform(float scale, int offsetX, int offsetY, int depth) {

        this.scale = scale;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.depth = depth;

        this.baseY = offsetX;
        this.baseX = offsetY;
        this.limit = depth;

        super.disable();

    }

    public boolean isActive() {

        return active;

    }

    public void applyOffset(int offset) {

        // Current view position, used as the translation amount
        double d = AppBootstrap.getInstance().getCamera().getX();
        // This local offsetY shadows the field, so the field is updated through this.offsetY
        // below.
        double offsetY = AppBootstrap.getInstance().getCamera().getY();
        double d1 = AppBootstrap.getInstance().getCamera().getZ();
        // Only the sign of offset matters: negative translates by the negated camera position,
        // positive by the camera position, and zero changes nothing, including active.
        if (offset < 0) {

            // Apply the new offset
            GlState.translate((float) -d, (float) -offsetY, (float) -d1);
            // Compound assignment narrows back to int, truncating toward zero; with offsetX 10 and
            // camera x 2.5 the result is 7.
            offsetX -= d;
            this.offsetY -= offsetY;
            depth -= d1;
            active = true;

        } else if (offset > 0) {

            // Apply the new offset
            GlState.translate((float) d, (float) offsetY, (float) d1);
            offsetX += d;
            this.offsetY += offsetY;
            depth += d1;
            active = true;

        }

    }

    /**
     * Only the stored fields and the flag return to their setTransform values; no GlState call is
     * made here.
     */
    public void reset() {

        this.offsetX = baseY;
        this.offsetY = baseX;
        this.depth = limit;
        this.active = false;

    }

    public int getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(int depth) {
        this.offsetX = depth;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(int depth) {
        this.offsetY = depth;
    }

    public int getDepth() {
        return depth;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }
}
