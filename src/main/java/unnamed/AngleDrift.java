/*
 * Each update eases an angle toward a target taken from the bootstrap's capabilities, or a random
 * value when their provider is unsupported, then maps the angle to a cached frame and uploads it
 * only when the index changes.
 */
package unnamed;

public class AngleDrift extends CacheEntry {
	private double angle, scale;
	private static final String CLASS_ID = "CL_00001070";

	public AngleDrift(String name) {
		super(name);
	}

	@Override
	public void update() {
		if (!this.entries.isEmpty()) {
			double target = 0.0D;
			AppBootstrap bootstrap = AppBootstrap.getInstance();

			if (bootstrap.capabilities != null && bootstrap.adapterSet != null) {
				target = (double) bootstrap.capabilities.scale(1.0F);

				if (!bootstrap.capabilities.provider.isSupported()) {
					target = Math.random();
				}
			}

			double delta;

			// wrap the difference into [-0.5, 0.5)
			for (delta = target - this.angle; delta < -0.5D; ++delta) {
				;
			}

			while (delta >= 0.5D) {
				--delta;
			}

			delta = MathUtil.clamp(delta, -1.0D, 1.0D);
			// scale acts as damped velocity: from rest, delta 0.5 gives 0.05, then 0.04 after
			// damping.
			this.scale += delta * 0.1D;
			this.scale *= 0.8D;
			this.angle += this.scale;
			int frame;

			// Angle 0.3 with 10 entries gives 13 % 10 = 3; negative remainders are shifted up by
			// the size.
			for (frame = (int) ((this.angle + 1.0D) * (double) this.entries.size()) % this.entries.size(); frame < 0; frame = (frame + this.entries.size()) % this.entries.size()) {
				;
			}

			// idleSince holds the last uploaded frame index.
			if (frame != this.idleSince) {
				this.idleSince = frame;
				FrameUploader.apply((int[][]) ((int[][]) this.entries.get(this.idleSince)), this.tempDirectory, this.timeoutMillis, this.flags, this.resourceLocation, false, false);
			}
		}
	}
}
