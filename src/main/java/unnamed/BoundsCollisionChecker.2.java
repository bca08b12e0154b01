package unnamed;

public class BoundsCollisionChecker {

    public BoundsCollisionChecker(
            AbstractAnimatedWidget source, int slot, int limit, boolean flag) {
        widget = source;
        slotIndex = slot;
        this.limit = limit;
        enabled = flag;
        // Positions are stored in fixed point with 1/32 steps.
        offset = MathUtils.floorDouble(source.originX
                * 32.0);
        // For example, 1.5 is stored as 48.
        flags = MathUtils.floorDouble(source.anchorX
                * 32.0);
        mode = MathUtils.floorDouble(source.anchorY
                * 32.0);
        // Angles are packed from degrees into 256 steps.
        index = MathUtils.floorFloat(source.centerY
                * 256.0F / 360.0F);
        depth = MathUtils.floorFloat(source.anchorZ
                * 256.0F / 360.0F);
        // For example, 90 degrees packs to 64.
        capacity = MathUtils.floorFloat(source.getRotation()
                * 256.0F / 360.0F);
        scaleCopy = source.scale;
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hashCode both use only the widget's offset, so checkers with different
        // slots or limits still match when their widgets' offsets do.
        return o instanceof BoundsCollisionChecker
                ? ((BoundsCollisionChecker) o).widget.getOffset()
                == widget.getOffset()
                : false;
    }

    @Override
    public int hashCode() {
        return widget.getOffset();
    }
}
