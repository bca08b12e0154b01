/*
 * Adapts a World2's render ops to the RenderOps interface so that a caller holding a particle can
 * drive them; no state is kept here beyond the wrapped container.
 */
package unnamed;

// Passes each call on to the container's render ops, without the particle argument.
class MouseDeltaListener implements RenderOps {
    private static final String classId = "CL_00002273";
    /**
     * Render ops are looked up through this on every call rather than stored, so whatever the
     * container returns at that moment receives the call.
     */
    final World2 itemContainer;

    MouseDeltaListener(World2 itemContainerIn) {
        this.itemContainer = itemContainerIn;
    }

    @Override
    public void scaleBy(Particle3 particle, double scaleDelta) {
        this.itemContainer.getRenderOps().scaleBy(scaleDelta);
    }

    @Override
    public void fadeTo(Particle3 particle, double startAmount, double targetAmount, long duration) {
        // Start, target and duration pass through unchanged and in the same order.
        this.itemContainer.getRenderOps().fadeTo(startAmount, targetAmount, duration);
    }

    @Override
    public void moveTo(Particle3 particle, double xDelta, double yDelta) {
        this.itemContainer.getRenderOps().moveTo(xDelta, yDelta);
    }

    @Override
    public void setColor(Particle3 particle, int colorIn) {
        this.itemContainer.getRenderOps().setColor(colorIn);
    }

    @Override
    public void setLayer(Particle3 particle, int layerIn) {
        this.itemContainer.getRenderOps().setLayer(layerIn);
    }

    @Override
    public void setDelay(Particle3 particle, double delay) {
        this.itemContainer.getRenderOps().setDelay(delay);
    }

    @Override
    public void setWidth(Particle3 particle, double width) {
        this.itemContainer.getRenderOps().setWidth(width);
    }
}
