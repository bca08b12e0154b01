package unnamed;

public abstract class AbstractPhysicsBody extends AbstractAnimatedWidget implements SoundPlayer {

	public AbstractPhysicsBody(World2 world, ParticleEmitter source) {
		super(world);
		emitter = source;
		setSize(0.25F, 0.25F);

		setPositionAndAngles(source.originX,
				source.originY + source.getEyeHeight(),
				source.width, source.yaw, source.pitch);

		// Start slightly beside and below the source
		originX -= MathUtil.cos(
				yaw / 180F * 3.1415927F) * 0.16F;
		originY -= 0.1F;
		width -= MathUtil.sin(
				yaw / 180F * 3.1415927F) * 0.16F;

		setPosition(
				originX, originY, width);

		// Angles are in degrees; dividing by 180 and multiplying by pi gives radians.
		float f = 0.4F;
		anchorX = -MathUtil.sin(
				yaw / 180F * 3.1415927F)
				* MathUtil.cos(
				pitch / 180F * 3.1415927F)
				* f;
		// At yaw 0 and pitch 0, anchorX is 0 and mass is 0.4.
		mass = MathUtil.cos(
				yaw / 180F * 3.1415927F)
				* MathUtil.cos(
				pitch / 180F * 3.1415927F)
				* f;
		// Only this vertical part adds getPitchOffset(); the horizontal parts use the raw pitch.
		depth = -MathUtil.sin((
				pitch + getPitchOffset())
				/ 180F * 3.1415927F) * f;

		playSoundAt(anchorX, depth, mass,
				getLaunchSpeed(),
				1F);
	}

	public AbstractPhysicsBody(World2 world, double x, double y, double z) {
		super(world);
		rotationSeed = 0;
		setSize(0.25F, 0.25F);
		setPosition(
				x, y, z);
	}

	/**
	 * Subclasses override this value.
	 */
	protected float getLaunchSpeed() {
		return 1.5F;
	}

}
