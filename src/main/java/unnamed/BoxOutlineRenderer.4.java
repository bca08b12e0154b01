package unnamed;

public class BoxOutlineRenderer {

    /**
     * Stores every argument in fields, then picks angle and pitch; a pending ParticleEmitter whose
     * block is not FULL_BLOCK leaves both unchanged.
     */
    public void updateRotation(World2 world, Canvas canvas, AbstractAnimatedWidget widget, AbstractAnimatedWidget target, ConfigFileLoader loader, float amount) {
        this.world = world;
        this.loader = loader;
        this.widget = widget;
        this.target = target;
        this.canvas = canvas;

        if (widget instanceof ParticleEmitter && ((ParticleEmitter) widget).hasPending()) {
            KeyedStore blockState = world.getBlockState(new Vec3(widget));

            if (blockState.kind() == Shapes.FULL_BLOCK) {
                // Facing offset times 90 plus 180, e.g. offset 1 gives 270.
                this.angle = ((Direction) blockState.get(Properties.FACING)).getOffset() * 90 + 180;
                this.pitch = 0.0F;
            }
        } else {
            // Interpolates by amount, e.g. prevAngle 10, current 30, amount 0.5 gives 20.
            this.angle = widget.prevAngle + (widget.current - widget.prevAngle) * amount;
            this.pitch = widget.prevPitch + (widget.pitch - widget.prevPitch) * amount;
        }

        // Applies after either branch, so the half turn also stacks on the block-facing angle.
        if (loader.mode == 2) {
            this.angle += 180F;
        }

        // These three interpolate on every call, whichever branch set the angle.
        this.speedFactor   = widget.prevSpeed  + (widget.speed  - widget.prevSpeed)  * amount;
        this.lengthLimit    = widget.prevLength + (widget.length - widget.prevLength) * amount;
        this.ratio    = widget.prevRatio  + (widget.ratio - widget.prevRatio)  * amount;
    }

    public void setRotation(float angle) {
        this.angle = angle;
    }

    public boolean getTarget() {
        return this.active;
    }
}
