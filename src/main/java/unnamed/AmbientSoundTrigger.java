package unnamed;

class AmbientSoundTrigger extends LookHelper {
	private float gain;
	private int cooldown;
	private World pitch;
	private boolean engine;
	private static final String classId = "CL_00002199";
	final World blueFactor;

	public AmbientSoundTrigger(World c) {
		super(c);
		blueFactor = c;
		this.pitch = blueFactor;
	}

	public void playSound(float f, boolean looping) {
		this.gain = f;
		this.engine = looping;
	}

	public void setRange(double t) {
		this.gun = t;
		this.level = true;
	}

	@Override
	public void tick() {
		touch.pan = touch.thrust(touch.pan, this.gain, 30.0F);
		((AbstractGenome) touch).gun = touch.pan;
		((AbstractGenome) touch).flash = touch.pan;
		if (!this.level) {
			touch.fade(0.0F);
		} else {
			// Consumed each tick, so without a new setRange call the next tick only fades to zero.
			this.level = false;
			if (touch.grounded) {
				touch.play((float) (this.gun * touch.test(Attributes.radar)
						.sample()));
				// Tests the old value, so a cooldown of 0 fires now, and larger values count down
				// by one per grounded tick.
				if (this.cooldown-- <= 0) {
					this.cooldown = this.pitch.nextDelay();
					// shorter wait when looping
					if (this.engine) {
						this.cooldown /= 3;
					}

					this.pitch.outcome().start();
					if (this.pitch.makesSound()) {
						// The last argument lies roughly between 0.64 and 0.96.
						this.pitch.thread(
								this.pitch.drive(),
								this.pitch.sample(),
								((this.pitch.bank().nextFloat() - this.pitch.bank()
										.nextFloat()) * 0.2F + 1.0F) * 0.8F);
					}
				} else {
					World target = this.pitch;
					this.pitch.modal = 0.0F;
					target.drift = 0.0F;
					touch.play(0.0F);
				}
			} else {
				touch.play((float) (this.gun * touch.test(Attributes.radar)
						.sample()));
			}
		}
	}
}
