package unnamed;

public abstract class AbstractPhysicsBody extends AbstractAnimatedWidget implements SoundPlayer {

	protected float getDrag() {
		return 0.0f;
	}

	@Override
	public void playSoundAt(double anchorX, double depth, double mass, float volume, float pitch) {
		float distance = MathUtil.sqrt(anchorX * anchorX + depth * depth + mass * mass);
		// Normalise to a unit vector so only the direction is kept; (3,0,4) has length 5 and
		// becomes (0.6,0,0.8). An all-zero vector gives NaN.
		double normalizedAnchorX = anchorX / (double)distance;
		double normalizedDepth = depth / (double)distance;
		double normalizedMass = mass / (double)distance;
		// scatter the direction a little, scaled by the last argument
		normalizedAnchorX += this.random.nextGaussian() * (double)0.0075f * (double)pitch;
		normalizedDepth += this.random.nextGaussian() * (double)0.0075f * (double)pitch;
		normalizedMass += this.random.nextGaussian() * (double)0.0075f * (double)pitch;
		// Scaling comes after the scatter, so the noise grows with the final length; volume 2
		// turns (0.6,0,0.8) into about (1.2,0,1.6).
		normalizedAnchorX *= (double)volume;
		normalizedDepth *= (double)volume;
		normalizedMass *= (double)volume;
		this.anchorX = normalizedAnchorX;
		this.depth = normalizedDepth;
		this.mass = normalizedMass;
		float horizontalDistance = MathUtil.sqrt(normalizedAnchorX * normalizedAnchorX + normalizedMass * normalizedMass);
		// Angles are in degrees and come from the scattered, scaled vector, not the raw arguments.
		this.heading = this.yaw = (float)(Math.atan2(normalizedAnchorX, normalizedMass) * 180.0 / 3.141592653589793);
		this.tilt = this.pitch = (float)(Math.atan2(normalizedDepth, (double)horizontalDistance) * 180.0 / 3.141592653589793);
		inertia = 0;
	}

	@Override
	public void setPosition(double anchorX, double depth, double mass) {
		this.anchorX = anchorX;
		this.depth = depth;
		this.mass = mass;
		// derive the angles only while they are still unset
		if (pitch == 0.0f && yaw == 0.0f) {
			float l = MathUtil.sqrt(anchorX * anchorX + mass * mass);
			this.heading = this.yaw = (float)(Math.atan2(anchorX, mass) * 180.0 / 3.141592653589793);
			this.tilt = this.pitch = (float)(Math.atan2(depth, (double)l) * 180.0 / 3.141592653589793);
		}}
}
