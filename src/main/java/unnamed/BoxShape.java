/*
 * A short-lived spark that moves under its own damped motion, then shrinks and eases toward an
 * optional target colour in the second half of its life. It can also flicker or drop stationary
 * trail copies. The constructor picks a random lifetime of 48 to 59 ticks. Each tick advances age,
 * movement, scale, frame and colour, and hands any trail copy to the shared cacheLevels, while
 * render decides per frame whether to draw.
 */
package unnamed;

public class BoxShape extends JitteredBoxModel {
	private int maxAge = 160;
	private boolean renderEnabled;
	private boolean onGround;
	private final CacheLevels cacheLevels;
	private float red;
	private float green;
	private float blue;
	private boolean redAndBlue;
	private static final String LEGACY_NAME = "CL_00000905";
	/** Its own motion per tick (x, y, z) and lifetime in ticks. */
	private double alpha;
	private double velocityX;
	private double velocityZ;
	private int lifetime;

	public BoxShape(World2 world, double vcx, double vcy, double vcz, double alpha, double beta, double theta, CacheLevels cacheLevels) {
		super(world, vcx, vcy, vcz);
		this.alpha = alpha;
		velocityX = beta;
		velocityZ = theta;
		this.cacheLevels = cacheLevels;
		jitterScale *= 0.75F;
		lifetime = 48 + random.nextInt(12);
		removed = false;
	}

	public void setRenderEnabled(boolean enabled) {
		renderEnabled = enabled;
	}

	public void setOnGround(boolean value) {
		onGround = value;
	}

	public void setColor(int rgb) {
		// Unpacks 0xRRGGBB into channels from 0 to 1, so 0xFF8000 gives 1.0, about 0.502 and 0.0.
		float r = ((rgb & 16711680) >> 16) / 255.0F;
		float g = ((rgb & 65280) >> 8) / 255.0F;
		float b = ((rgb & 255) >> 0) / 255.0F;
		float brightness = 1.0F;
		setColor(r * brightness, g * brightness, b * brightness);
	}

	/**
	 * Stores a fade target rather than the drawn colour, and tick blends the drawn colour toward
	 * it.
	 */
	public void setColorRgb(int rgb) {
		this.red = ((rgb & 16711680) >> 16) / 255.0F;
		this.green = ((rgb & 65280) >> 8) / 255.0F;
		this.blue = (rgb & 255) / 255.0F;
		redAndBlue = true;
	}

	// The names the burst (SwirlParticle) sets a spark up by: alpha, flicker, the colour it fades to.
	public void setAlpha(float alpha) {
		setScale(alpha);
	}

	public void setOutline(boolean flicker) {
		setOnGround(flicker);
	}

	public void setOutlineColor(int rgb) {
		setColorRgb(rgb);
	}

	@Override
	public BoundingBox getBoundingBox() {
		return null;
	}

	@Override
	public boolean isPickable() {
		return false;
	}

	@Override
	public void render(VertexBufferWriter buffer, AbstractAnimatedWidget entity, float rx, float ry, float rz, float dx, float dy, float dz) {
		// flickers during the last two thirds of its life when the flag is set
		if(!onGround || age < lifetime / 3 || (age + lifetime) / 3 % 2 == 0) super.render(buffer, entity, rx, ry, rz, dx, dy, dz);
	}

	@Override
	public void tick() {
		prevX = posX;
		prevY = posY;
		prevZ = posZ;
		if(age++ >= lifetime) remove();
		if(age > lifetime / 2) {
			// With lifetime 48, fading begins past age 24, and at age 36 the scale is 1 - 12/48 =
			// 0.75.
			setScale(1.0F - ((float)age - lifetime / 2) / lifetime);
			if(redAndBlue) {
				// Each tick closes 20% of the gap to the target colour.
				super.red += (red - super.red) * 0.2F;
				super.green += (green - super.green) * 0.2F;
				super.blue += (blue - super.blue) * 0.2F;
			}
		}
		// The frame index steps down from maxAge+7 at age 0 to maxAge when age reaches lifetime.
		setFrame(maxAge + (7 - age * 8 / lifetime));
		// Lowers the middle component, which move takes as y, on every tick.
		velocityX -= 0.004D;
		move(alpha, velocityX, velocityZ);
		alpha *= 0.9100000262260437D;
		velocityX *= 0.9100000262260437D;
		velocityZ *= 0.9100000262260437D;
		// super.onGround is the inherited contact flag set by move, separate from this class's own
		// onGround flicker flag.
		if(super.onGround) {
			alpha *= 0.699999988079071D;
			velocityZ *= 0.699999988079071D;
		}

		// leave a stationary trail copy every other tick during the first half of its life
		if(renderEnabled && age < lifetime / 2 && (age + lifetime) % 2 == 0) {
			BoxShape trail = new BoxShape(world, posX, posY, posZ, 0.0D, 0.0D, 0.0D, cacheLevels);
			trail.setScale(0.99F);
			trail.setColor(super.red, super.green, super.blue);
			// Starting the copy halfway through its life makes it fade at once, and since its
			// renderEnabled stays false, copies never spawn copies.
			trail.age = trail.lifetime / 2;
			if(redAndBlue) {
				trail.redAndBlue = true;
				trail.red = red;
				trail.green = green;
				trail.blue = blue;
			}

			trail.onGround = onGround;
			cacheLevels.add(trail);
		}

	}

	@Override
	public int getBrightnessForRender(float partialTicks) {
		return 15728880;
	}

	@Override
	public float getBrightness(float partialTicks) {
		return 1.0F;
	}
}
