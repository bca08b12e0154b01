package unnamed;

public class ConfidenceCheck extends BoatEntity {

    // Tries a random spot within 32 units of the current position.
    protected boolean randomOffset() {
        // Vertical offset is a whole number, -32 to 31.
        return createVec(this.originX + (this.random.nextDouble() - 0.5D) * 64.0D,
                this.originY + this.random.nextInt(64) - 32,
                this.width + (this.random.nextDouble() - 0.5D) * 64.0D);
    }

    // Tries a spot moved towards the target, with a little random spread.
    protected boolean randomOffsetFrom(AbstractAnimatedWidget target) {
        // Points from target to this, so subtracting it below moves towards the target.
        Vec32 direction = (new Vec32(this.originX - target.originX,
                this.getOffset().yCoord + this.lastAngle / 2.0F - target.originY + target.getOriginZ(),
                this.width - target.width)).normalize();
        double distance = 16.0D;
        // Lands 16 units nearer the target, spread ±4 horizontally and -8 to 7 vertically.
        return this.createVec(
                this.originX + (this.random.nextDouble() - 0.5D) * 8.0D - direction.xCoord * distance,
                this.originY + this.random.nextInt(16) - 8 - direction.yCoord * distance,
                (this.width + (this.random.nextDouble() - 0.5D) * 8.0D) - direction.zCoord * distance);
    }
}
