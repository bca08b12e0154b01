/*
 * Each tick, turns the controlled World toward a stored yaw and, while a move is requested, drives
 * it with a speed scaled by its radar attribute. On the ground, a countdown alternates between
 * holding still and firing an outcome plus optional sound; playSound and setRange supply the
 * inputs updateLook consumes.
 */
package unnamed;

class AmbientSoundTrigger extends LookHelper {
	private float gain;
	private int cooldown;
	private World pitch;
	private boolean engine;
	private static final String classId = "CL_00002199";
	final World blueFactor;
	/** The slime it steers, its walk speed factor, and whether a move was asked this tick. */
	private final World touch;
	private double gun;
	private boolean level;

	public AmbientSoundTrigger(World c) {
		super(c);
		blueFactor = c;
		touch = c;
		this.pitch = blueFactor;
	}

	public void playSound(float f, boolean looping) {
		this.gain = f;
		this.engine = looping;
	}

	/**
	 * The request lasts one updateLook call, which clears it.
	 */
	public void setRange(double t) {
		this.gun = t;
		this.level = true;
	}

	@Override
	public void updateLook() {
		// Turns at most 30 degrees per call.
		touch.yaw = this.rotateTowards(touch.yaw, this.gain, 30.0F);
		((AbstractGenome) touch).headYaw = touch.yaw;
		((AbstractGenome) touch).bodyYaw = touch.yaw;
		if (!this.level) {
			touch.fade(0.0F);
		} else {
			this.level = false;
			if (touch.onGround) {
				touch.play((float) (this.gun * touch.test(Attributes.radar)
						.sample()));
				// Post-decrement compares the old value, so zero fires now.
				if (this.cooldown-- <= 0) {
					this.cooldown = this.pitch.nextDelay();
					// shorter wait when looping
					if (this.engine) {
						// Integer division: a delay of 31 becomes 10.
						this.cooldown /= 3;
					}

					this.pitch.outcome().start();
					if (this.pitch.makesSound()) {
						// Third argument spans about 0.64 to 0.96, since the float difference lies
						// in (-1, 1).
						this.pitch.thread(
								this.pitch.drive(),
								this.pitch.sample(),
								((this.pitch.bank().nextFloat() - this.pitch.bank()
										.nextFloat()) * 0.2F + 1.0F) * 0.8F);
					}
				} else {
					// While counting down, strafe, forward and play are zeroed.
					World target = this.pitch;
					this.pitch.strafe = 0.0F;
					target.forward = 0.0F;
					touch.play(0.0F);
				}
			} else {
				// Airborne moves keep the speed and leave the cooldown untouched.
				touch.play((float) (this.gun * touch.test(Attributes.radar)
						.sample()));
			}
		}
	}
}
