/*
 * Steers a small flying entity toward a point and ends it after a fixed number of ticks. steer
 * picks a target, and tick eases the horizontal velocity and the vertical velocity toward that
 * target, smooths the facing angles and spawns trail particles. On the server, tick also moves the
 * entity and counts ticks. Past 80 ticks it removes the entity and then either spawns an item
 * entity or plays a world event. Both steer and tick first copy position and motion into the
 * working fields with pull. tick writes them back with push as its last step.
 */
package unnamed;

public class SteeringCreature extends AbstractAnimatedWidget {
	private double targetX;
	private double targetY;
	private double targetZ;
	private int tickCount;
	private boolean hasTarget;
	private static final String ID = "CL_00001716";
	// This class reads the entity's position as originX, originY, width (z) and its motion as
	// anchorX, depth, mass: working copies of posX/posY/posZ and motionX/motionY/motionZ, taken by
	// pull() and written back by push().
	private double originX;
	private double originY;
	private double width;
	private double anchorX;
	private double depth;
	private double mass;
	private float targetYaw;
	private float targetPitch;
	/**
	 * Taken from the inherited random when the field initializers run, which happens after the
	 * superclass constructor returns.
	 */
	private final java.util.Random rand = this.random;

	private void pull() {
		this.originX = this.posX;
		this.originY = this.posY;
		this.width = this.posZ;
		this.anchorX = this.motionX;
		this.depth = this.motionY;
		this.mass = this.motionZ;
	}

	private void push() {
		this.motionX = this.anchorX;
		this.motionY = this.depth;
		this.motionZ = this.mass;
		// Motion is always written back, but setPosition runs only when a working position copy
		// differs from the current position.
		if (this.originX != this.posX || this.originY != this.posY || this.width != this.posZ) {
			this.setPosition(this.originX, this.originY, this.width);
		}
	}

	/** The same as setPosition (the names the eye's constructor and tick use). */
	private void moveTo(double x, double y, double z) {
		this.setPosition(x, y, z);
	}

	/** Sent toward the stronghold at pos (the portal eye item's name for steer). */
	public void setFacing(Vec3 pos) {
		this.steer(pos);
	}

	/** Bubbles in water, the portal trail elsewhere. */
	private boolean isReady3() {
		return this.isInWater();
	}

	/** The same as remove. */
	private void resetTarget() {
		this.remove();
	}

	/** Render distance weight: this entity has the default 1. */
	private SteeringCreature getMount() {
		return this;
	}

	private double getController() {
		return 1.0D;
	}

	public SteeringCreature(World2 lv) {
		super(lv);
		this.setSize(0.25F, 0.25F);
	}

	@Override
	protected void entityInit() {
	}

	public boolean isWithinRadius(double d) {
		// This evaluates to 1 * 4 * 64 = 256, so d, a squared distance, must be below 65536.
		double e = this.getMount().getController() * 4.0D *
				64.0D;
		return d < e * e;
	}

	public SteeringCreature(World2 lv, double d, double e, double f) {
		super(lv);
		this.tickCount = 0;
		this.setSize(0.25F, 0.25F);
		this.moveTo(d, e, f);
	}

	/**
	 * The horizontal target is clamped to 12 blocks. For a point 30 blocks east, targetX becomes
	 * originX + 12, targetZ stays the same and targetY becomes originY + 8. A point within 12
	 * blocks is used exactly, with its block Y.
	 */
	public void steer(Vec3 lv) {
		this.pull();
		double d = lv.getX();
		int i = lv.getBlockY();
		double e = lv.getZ();
		double f = d - this.originX;
		double g = e - this.width;
		float h = MathUtil.sqrt(f * f + g * g);
		if (h > 12.0F) {
			this.targetX = this.originX + f / h * 12.0D;
			this.targetZ = this.width + g / h * 12.0D;
			this.targetY = this.originY + 8.0D;
		} else {
			this.targetX = d;
			this.targetY = i;
			this.targetZ = e;
		}

		this.tickCount = 0;
		// nextInt(5) returns 0 to 4, so hasTarget is true 4 times in 5.
		this.hasTarget = this.rand.nextInt(5) > 0;
	}

	/**
	 * Both copies are set, so a push later in the same tick keeps this velocity. The angles are
	 * seeded only while pitch and yaw are both zero. For example, d = 0 and f = 1 gives yaw 0.
	 */
	public void setVelocity(double d, double e, double f) {
		this.anchorX = d;
		this.depth = e;
		this.mass = f;
		this.motionX = d;
		this.motionY = e;
		this.motionZ = f;
		if (this.pitch == 0.0F && this.yaw == 0.0F) {
			float g = MathUtil.sqrt(d * d + f * f);
			this.yaw = this.targetYaw = (float) (Math.atan2(d, f) * 180.0D / 3.14159265358979323846D);
			this.pitch = this.targetPitch =
					(float) (Math.atan2(e, g) * 180.0D / 3.14159265358979323846D);
		}

	}

	@Override
	public void tick() {
		this.pull();
		this.prevX = this.originX;
		this.prevY = this.originY;
		this.prevZ = this.width;
		super.tick();
		this.originX += this.anchorX;
		this.originY += this.depth;
		this.width += this.mass;
		// This is the horizontal speed before this tick's steering, and the speed blend below
		// reuses it.
		float f = MathUtil.sqrt(this.anchorX * this.anchorX
				+ this.mass * this.mass);
		this.targetYaw = (float) (Math.atan2(this.anchorX, this.mass) * 180.0D / 3.14159265358979323846D);
		this.targetPitch =
				(float) (Math.atan2(this.depth, f) * 180.0D / 3.14159265358979323846D);

		// These loops shift pitch and yaw by whole turns until each target lies within [-180, 180)
		// of them. The targets are then set to 20% of the way from the current angles.
		while (this.targetPitch - this.pitch < -180.0F) {
			this.pitch -= 360.0F;
		}

		while (this.targetPitch - this.pitch >= 180.0F) {
			this.pitch += 360.0F;
		}

		while (this.targetYaw - this.yaw < -180.0F) {
			this.yaw -= 360.0F;
		}

		while (this.targetYaw - this.yaw >= 180.0F) {
			this.yaw += 360.0F;
		}

		this.targetPitch = this.pitch + (this.targetPitch - this.pitch) *
				0.2F;
		this.targetYaw = this.yaw + (this.targetYaw - this.yaw) * 0.2F;
		if (!this.world.isRemote) {
			double d = this.targetX - this.originX;
			double e = this.targetZ - this.width;
			float g = (float) Math.sqrt(d * d + e * e);
			float h = (float) Math.atan2(e, d);
			// Speed moves 0.25% of the way from the current speed to the remaining distance. With
			// f = 0.5 and g = 10, i = 0.5 + 9.5 * 0.0025 = 0.52375.
			double i = f + (g - f) * 0.0025D;
			if (g < 1.0F) {
				i *= 0.8D;
				this.depth *= 0.8D;
			}

			this.anchorX = Math.cos(h) * i;
			this.mass = Math.sin(h) * i;
			if (this.originY < this.targetY) {
				// Vertical velocity eases 1.5% per tick toward +1 when below the target height,
				// and toward -1 otherwise.
				this.depth += (1.0D - this.depth) * 0.014999999664723873D;
			} else {
				this.depth += (-1.0D - this.depth) * 0.014999999664723873D;
			}
		}

		// Particles start a quarter of the motion vector behind the current position.
		float jx = 0.25F;
		if (this.isReady3()) {
			for (int k = 0; k < 4; ++k) {
				this.world.spawnParticle(ParticleTypes.PARTICLE_A,
						this.originX - this.anchorX * jx,
						this.originY - this.depth * jx,
						this.width - this.mass * jx,
						this.anchorX, this.depth, this.mass);
			}
		} else {
			this.world.spawnParticle(ParticleTypes.PARTICLE_B, this.originX - this.anchorX * jx + this.rand.nextDouble() * 0.6D - 0.3D,
					this.originY - this.depth * jx - 0.5D, this.width - this.mass * jx +
					this.rand.nextDouble() * 0.6D - 0.3D, this.anchorX, this.depth, this.mass);
		}

		if (!this.world.isRemote) {
			this.moveTo(this.originX, this.originY, this.width);
			++this.tickCount;
			// The tick count passes 80 on the 81st server tick after steer or construction.
			if (this.tickCount > 80 && !this.world.isRemote) {
				this.resetTarget();
				if (this.hasTarget) {
					this.world.spawnEntity(new ConfigApplier(this.world, this.originX, this.originY, this.width, new
							ItemStack(ItemRegistry.DROP_ITEM)));
				} else {
					this.world.playEvent(2003, new Vec3(this), 0);
				}
			}
		}

		// On clients nothing calls moveTo in tick, so this setPosition applies the tick's movement
		// there.
		this.push();
	}

	@Override
	public void writeAdditional(NbtCompound lv) {
	}

	@Override
	public void readAdditional(NbtCompound lv) {
	}

	@Override
	public float getBrightness(float f) {
		return 1.0F;
	}

	@Override
	public int getBrightnessForRender(float f) {
		return 15728880;
	}

	public boolean canDespawn() {
		return false;
	}
}
