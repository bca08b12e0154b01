/*
 * Draws a small mob as a single box model part. renderEntity casts its widget to SmallMobEntity
 * and hands it to renderModel, which isolates its transforms with a matrix push/pop. Within that
 * matrix it smooths yaw and pitch between the previous and current values by partialTicks, then
 * moves to the position, mirrors the X and Y axes and renders the part at one-sixteenth scale.
 * Afterwards the superclass renderEntity runs. The texture depends on whether the mob is active.
 */
package unnamed;

public class BoxModelRenderer extends AbstractNavigation
{
	private static final ResourceKey TEXTURE_NORMAL = new ResourceKey(StringDecoder.decode("ZWUyNGY5YWFkOWQ0ZTdmNzA4ZjgyM2JhZmVjZDlkZDE4MDFlSOSC"));
	private static final ResourceKey TEXTURE_ALT = new ResourceKey(StringDecoder.decode("OTIxYmMzZDg4Y2I4NDZmNzY4NTc2ZWQ5NTdkNTJhMTY2NjMzZTgxSOSC"));

	private final BoxModelPart part = new BoxModelPart();
	private static final String CLASS_ID = "CL_00001035";

	public BoxModelRenderer(BoxOutlineRenderer source)
	{
		super(source);
	}

	// Wraps the difference into [-180, 180) before interpolating.
	private float interpolateAngle(float angle1, float angle2, float progress)
	{
		float delta;

		// Example: angle1 170, angle2 -170 gives delta -340, and one pass adds 360 to make 20, so
		// progress 0.5 yields 180 rather than 0.
		for (delta = angle2 - angle1 ; delta < -180.0F ; delta += 360.0F)
		{
			;
		}

		while (delta >= 180.0F)
		{
			delta -= 360.0F;
		}

		return angle1 + progress * delta;
	}


	public void renderModel(
		SmallMobEntity mob,
		double posX,
		double posY,
		double posZ,
		float yaw,
		float partialTicks)
	{
		RenderState.pushMatrix();
		RenderState.disableCull();

		float interpolatedYaw = this.interpolateAngle(
			mob.prevYaw,
			mob.yaw,
			partialTicks);
		// Pitch is interpolated linearly with no wrapping, unlike yaw.
		float interpolatedPitch = mob.prevPitch
			+ (mob.pitch
			- mob.prevPitch) * partialTicks;

		RenderState.translate((float) posX,(float) posY,(float) posZ);

		float scale = 0.0625F;

		RenderState.enableRescaleNormal();
		// Negative X and Y scale mirrors both axes; Z is left unchanged.
		RenderState.scale(-1.0F, -1.0F, 1.0F);
		RenderState.enableAlpha();

		this.bindTexture(mob);
		this.part.render(
			mob,
			0.0F,
			0.0F,
			0.0F,
			interpolatedYaw,
			interpolatedPitch,
			scale);

		// The matrix is popped before the superclass call, so that call is not under this
		// translation and mirroring.
		RenderState.popMatrix();
		super.renderEntity(mob,posX,posY,posZ,yaw,partialTicks);
	}

	protected ResourceKey getRenderType(SmallMobEntity mob)
	{
		return mob.isActive() ? TEXTURE_NORMAL : TEXTURE_ALT;
	}

	@Override
	protected ResourceKey getTexture(AbstractAnimatedWidget entity)
	{
		// Any entity that is not a SmallMobEntity makes this cast throw ClassCastException.
		return this.getRenderType((SmallMobEntity) entity);
	}

	@Override
	public void renderEntity(
		AbstractAnimatedWidget entity,
		double posX,
		double posY,
		double posZ,
		float yaw,
		float partialTicks)
	{
		this.renderModel((SmallMobEntity) entity, posX, posY, posZ, yaw, partialTicks);
	}
}
