/*
 * A small flying mob that alternates between clinging beneath a solid block and fluttering toward
 * random nearby points. Its hanging state is bit 0 of watched byte 16: the constructor sets it,
 * updateAi clears or sets it, reduceDamage clears it on the server, and the NBT methods save and
 * restore the whole byte. onUpdate pins a hanging creature in place and damps a flying one's
 * vertical speed, while updateAi does the steering. canStart gates spawning on height, light and a
 * calendar window.
 */
package unnamed;

import java.util.Calendar;

public class HangingFlyingCreature extends AbstractEffect {

	private Vec3 target;
	private static final String __OBFID = "CL_00001637";

	public HangingFlyingCreature(World2 worldIn) {
		super(worldIn);
		this.setSize(0.5F, 0.9F);
		this.setIsHanging(true);
	}

	protected void entityInit() {
		super.entityInit();
		// Byte 16 must be registered before isHanging or setIsHanging can read it.
		dataWatcher.register(16, new Byte((byte) 0));
	}

	protected float getStepHeight() {
		return 0.1F;
	}

	protected float getSpeed() {
		return super.getSpeed() * 0.95F;
	}

	protected String getAmbientSound() {
		// While hanging, three ticks in four return null so no sound plays; a flying creature
		// always gets the sound.
		return this.isHanging() && this.random.nextInt(4) != 0 ? null : StringDecoder
				.decode("NTY4MDViYTdlZjQ4N2Y2MzIwZTc5Zjg2YTY1YTUwMTViMTI1Nzg4SOSC");
	}

	protected String getHurtSound() {
		return StringDecoder
				.decode("NDM5MDA4YmUwYWMxYTRlM2RlNDdjN2Y1MTRjZjYwYTc2MjM5OTcxSOSC");
	}

	protected String getDeathSound() {
		return StringDecoder
				.decode("NjdkNjdiZTZjNDI3NTE2NDg5NGU2N2E0NzRhMGRkZTQyZDg2OTI5SOSC");
	}

	public boolean canBePushed() {
		return false;
	}

	public void collideWith(AbstractAnimatedWidget collideEntity) {
	}

	protected void onSpawn() {
	}

	protected void initAttributes() {
		super.initAttributes();
		this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(6.0D);
	}

	// Bit 0 of watched byte 16 marks the creature as hanging.
	public boolean isHanging() {
		return (this.dataWatcher.getByte(16) & 1) != 0;
	}

	public void setIsHanging(boolean hanging) {
		// Read-modify-write, so only bit 0 changes and any other bits of byte 16 survive.
		byte flags = this.dataWatcher.getByte(16);

		if (hanging) {
			this.dataWatcher.set(16, Byte.valueOf((byte) (flags | 1)));
		} else {
			this.dataWatcher.set(16, Byte.valueOf((byte) (flags & ~1)));
		}
	}

	public void onUpdate() {
		super.onUpdate();

		if (this.isHanging()) {
			this.motionZ = 0.0D;
			this.motionY = 0.0D;
			this.motionX = 0.0D;
			// Snaps Y so the top of the box meets the next whole block boundary, e.g. posY 10.3
			// with height 0.9 gives 10 + 1 - 0.9 = 10.1.
			this.posY = MathUtil.floor(this.posY) + 1.0D - this.height;
		} else {
			this.motionY *= 0.6000000238418579D;
		}
	}

	protected void updateAi() {
		super.updateAi();
		Vec3 pos = new Vec3(this);
		Vec3 above = pos.up();

		if (this.isHanging()) {
			// Drops off as soon as the block above stops being a normal cube, playing event 1015
			// at its own position.
			if (!this.world.getBlockState(above).getBlock().isNormalCube()) {
				this.setIsHanging(false);
				this.world.playEvent((AbstractAnimatedWidget) null, 1015, pos, 0);
			} else {
				if (this.random.nextInt(200) == 0) {
					this.headYaw = this.random.nextInt(360);
				}

				// Any player within 4 blocks also wakes it.
				if (this.world.getClosestPlayer(this, 4.0D) != null) {
					this.setIsHanging(false);
					this.world.playEvent((AbstractAnimatedWidget) null, 1015, pos, 0);
				}
			}
		} else {
			// A target that has become solid or lies below y 1 is discarded, forcing a new pick
			// below.
			if (this.target != null
					&& (!this.world.isAirBlock(this.target) || this.target
							.getY() < 1)) {
				this.target = null;
			}

			// Pick a new nearby point to fly towards.
			if (this.target == null
					|| this.random.nextInt(30) == 0
					|| this.target.distanceSq((double) (int) this.posX,
							(double) (int) this.posY, (double) (int) this.posZ) < 4.0D) {
				// New offsets are x and z in -6..6, each a difference of two nextInt(7) draws, and
				// y in -2..3.
				this.target = new Vec3((int) this.posX
						+ this.random.nextInt(7) - this.random.nextInt(7),
						(int) this.posY + this.random.nextInt(6) - 2,
						(int) this.posZ + this.random.nextInt(7)
								- this.random.nextInt(7));
			}

			double dx = this.target.getX() + 0.5D - this.posX;
			double dy = this.target.getY() + 0.1D - this.posY;
			double dz = this.target.getZ() + 0.5D - this.posZ;
			// Each axis eases 10% toward a fixed speed in the target's direction, e.g. motionX 0
			// with dx positive becomes 0 + (0.5 - 0) * 0.1 = 0.05.
			this.motionX += (Math.signum(dx) * 0.5D - this.motionX) * 0.10000000149011612D;
			this.motionY += (Math.signum(dy) * 0.699999988079071D - this.motionY) * 0.10000000149011612D;
			this.motionZ += (Math.signum(dz) * 0.5D - this.motionZ) * 0.10000000149011612D;
			// Turns the yaw to face the current motion, using the atan2 angle in degrees shifted
			// by 90 and wrapped.
			float yawDelta = MathUtil.wrapDegrees((float) (Math.atan2(
					this.motionZ, this.motionX) * 180.0D / 3.141592653589793D)
					- 90.0F - this.yaw);
			this.forward = 0.5F;
			this.yaw += yawDelta;

			// A flying creature has a 1 in 100 chance per tick to hang again, only under a solid
			// block.
			if (this.random.nextInt(100) == 0
					&& this.world.getBlockState(above).getBlock().isNormalCube()) {
				this.setIsHanging(true);
			}
		}
	}

	protected boolean canTriggerWalking() {
		return false;
	}

	public void fall(float distance) {
	}

	protected void updateFallState(double y, boolean onGround, Box block,
			Vec3 blockPos) {
	}

	public boolean canDespawn() {
		return true;
	}

	public boolean reduceDamage(StyleModifier source, float amount) {
		if (this.isImmune(source)) {
			return false;
		} else {
			// Taking damage knocks it off its perch, but only on the server side.
			if (!this.world.isRemote && this.isHanging()) {
				this.setIsHanging(false);
			}

			return super.reduceDamage(source, amount);
		}
	}

	public void readAdditional(NbtCompound tagCompund) {
		super.readAdditional(tagCompund);
		this.dataWatcher.set(16,
				Byte.valueOf(tagCompund
						.getByte(StringDecoder
								.decode("ZGM4OGQ1Y2E5ZWNiZjM0MTJjN2U0M2Q4MWI4ODY0NWVmZjM0NjQ1SOSC"))));
	}

	public void writeAdditional(NbtCompound tagCompound) {
		super.writeAdditional(tagCompound);
		tagCompound
				.setByte(
						StringDecoder.decode("ZGM4OGQ1Y2E5ZWNiZjM0MTJjN2U0M2Q4MWI4ODY0NWVmZjM0NjQ1SOSC"),
						this.dataWatcher.getByte(16));
	}

	public boolean canStart() {
		Vec3 vec3 = new Vec3(this.posX, this.getBoundingBox().minY, this.posZ);
		// Spawning fails at block Y 63 or above.
		if (vec3.getY() >= 63)
			return false;
		int light = this.world.getLightLevel(vec3);
		int i = 4;

		// Inside the date window light is compared with 0..6 and the coin flip is skipped;
		// outside, half the attempts fail outright, and light 4 or more always fails since
		// nextInt(4) tops out at 3.
		if (this.isNearHalloween(this.world.getCurrentDate())) {
			i = 7;
		} else if (this.random.nextBoolean()) {
			return false;
		}

		return light > this.random.nextInt(i) ? false : super
				.canStart();
	}

	// True from October 20th through November 3rd.
	private boolean isNearHalloween(Calendar calendar) {
		// Calendar field 2 is the zero-based month, hence the + 1; field 5 is the day of the
		// month.
		return calendar.get(2) + 1 == 10 && calendar.get(5) >= 20
				|| calendar.get(2) + 1 == 11 && calendar.get(5) <= 3;
	}

	public float getEyeHeight() {
		return this.height / 2.0F;
	}
}
