/*
 * A falling drip particle whose behaviour splits on whether its material is TINTED. The
 * constructor zeroes motion and picks a start colour and a random lifetime. Each tick recolours
 * it, pulls it down, counts down maxAge to swap its texture, and removes it when its lifetime
 * ends. A TINTED drip is also removed on landing, and any drip is removed when it is below a
 * height set by the empty or liquid block it is in.
 */
package unnamed;

public class Particle extends JitteredBoxModel {

	private FlagSet2 material;
	/**
	 * Ticks left before the texture switches from 113 to 112; it also drives the non-TINTED colour
	 * fade in tick.
	 */
	private int maxAge;
	private static final String ID = "CL_00000901";
	/** The colour (red, green, blue) under the names this particle sets it by; drawn through red/green/blue. */
	private float startScale;
	private float gravity;
	private float spread;
	/** How much the drip falls faster each tick. */
	private float angleKey;

	protected Particle(World2 world2, double x, double y, double z, FlagSet2 flagset) {

		super(world2, x, y, z, 0, 0, 0);
		motionX = 0;
		motionY = 0;
		motionZ = 0;

		if (flagset == FlagSet2.TINTED) {

			startScale = 0F;
			gravity = 0F;
			spread = 1F;

		} else {

			startScale = 1F;
			gravity = 0F;
			spread = 0F;
		}

		setTexture(113);
		setSize(0.01F, 0.01F);
		angleKey = 0.06F;
		material = flagset;
		maxAge = 40;
		// Lifetime lies between just over 64 and 320 ticks; a random value of 0.5 gives 64 / 0.6 =
		// 106.
		lifetime = (int) (64 / (Math.random() * 0.8 + 0.2));
		motionX = 0;
		motionY = 0;
		motionZ = 0;
	}

	@Override
	public int getBrightnessForRender(float renderPartialTicks) {

		return material == FlagSet2.TINTED ? super.getBrightnessForRender(renderPartialTicks) : 257;
	}

	@Override
	public float getAlpha(float renderPartialTicks) {

		return material == FlagSet2.TINTED ? super.getAlpha(renderPartialTicks) : 1F;
	}

	@Override
	public void tick() {

		// remember the position before this tick's movement
		prevX = posX;
		prevY = posY;
		prevZ = posZ;

		if (material == FlagSet2.TINTED) {

			startScale = 0.2F;
			gravity = 0.3F;
			spread = 1.0F;

		} else {

			startScale = 1F;
			// Green and blue fade as maxAge counts down: at 40 they are 1 and 0.5, at 0 about 0.29
			// and 0.08.
			gravity = (16F / ((40 - maxAge) + 16));
			spread = (4F / ((40 - maxAge) + 8));
		}

		motionY -= angleKey;

		if (maxAge-- > 0) {

			motionZ *= 0.02D;
			motionY *= 0.02D;
			motionX *= 0.02D;
			setTexture(113);

		} else {

			setTexture(112);
		}

		move(motionZ, motionY, motionX);
		motionZ *= 0.98F;
		motionY *= 0.98F;
		motionX *= 0.98F;

		if (lifetime-- <= 0) {

			remove();
		}

		if (onGround) {

			if (material == FlagSet2.TINTED) {

				remove();
				world.addParticle(ParticleType.SPLASH, posX, posY, posZ, 0D, 0D, 0D, new int[0]);

			} else {

				setTexture(114);
			}

			motionZ *= 0.7F;
			motionX *= 0.7F;
		}

		Vec3 BlockPos = new Vec3(this);
		KeyedStore random2 = world.getBlockState(BlockPos);
		FlagSet2 flagset = random2.getBlock().getMaterial();

		// The drip is removed only while it is in an empty or liquid block and below the height
		// taken from that block's level.
		if (flagset.isEmpty2() || flagset.isLiquid()) {

			double d = 0D;

			if (random2.getBlock() instanceof DoorPathfinder) {

				d = DoorPathfinder.getAgeFactor((Integer) random2.getValue(DoorPathfinder.LEVEL));
			}

			double d2 = (MathUtil.getDensity(posY)) + 1 - d;

			if (posY < d2) {

				remove();
			}
		}
	}

	@Override
	public void buildBox(VertexBufferWriter c, AbstractAnimatedWidget widget, float scale, float x, float y, float z, float offsetX, float offsetZ) {
		// The colour is applied just before drawing, so it uses the values the last tick set.
		setColor(startScale, gravity, spread);
		super.buildBox(c, widget, scale, x, y, z, offsetX, offsetZ);
	}

}
