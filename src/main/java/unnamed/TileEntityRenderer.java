/*
 * Draws a widget at a block position with a spin, a tilt and a scale: emitParticle casts its tile
 * entity and calls renderAt, which isolates the matrix and centres the widget horizontally, and
 * then renderHeldItem applies the transforms and draws.
 */
package unnamed;

public class TileEntityRenderer extends AbstractParticleEmitter
{
	private static final String __OBFID = "CL_00000968";

	public void renderAt(SessionHandler tileEntity, double x, double y, double z, float partialTicks, int destroyStage)
	{
		// Push and pop keep every transform, including the ones in renderHeldItem, from reaching
		// later drawing.
		GlState.pushMatrix();
		GlState.translate((float)x + 0.5F, (float)y, (float)z + 0.5F);
		renderHeldItem(tileEntity.getHelper(), x, y, z, partialTicks);
		GlState.popMatrix();
	}

	public static void renderHeldItem(AbstractSpawner spawner, double x, double y, double z, float partialTicks)
	{
		AbstractAnimatedWidget widget = spawner.getWidget(spawner.getWidgetKey());

		if(widget != null)
		{
			float f1 = 0.4375F;
			// Moving up, rotating, then moving back puts the pivot 0.4 above the base; e.g. prev
			// 2, current 4, partialTicks 0.5 gives 3, so 30 degrees.
			GlState.translate(0.0F, 0.4F, 0.0F);
			// spin interpolated between the previous and the current rotation
			GlState.rotate((float)(spawner.getPrevRotation() + (spawner.getRotation() - spawner.getPrevRotation()) * partialTicks) * 10.0F, 0.0F, 1.0F, 0.0F);
			GlState.rotate(-30.0F, 1.0F, 0.0F, 0.0F);
			GlState.translate(0.0F, -0.4F, 0.0F);
			GlState.scale(f1, f1, f1);
			widget.setPosition(x, y, z, 0.0F, 0.0F);
			AppBootstrap.getInstance().renderManager.isVisibleAt(widget, 0.0D, 0.0D, 0.0D, 0.0F, partialTicks);
		}
	}

	@Override
	public void emitParticle(TileEntity tileEntity, double x, double y, double z, float partialTicks, int destroyStage)
	{
		// Any other tile entity type makes this cast throw ClassCastException.
		this.renderAt((SessionHandler)tileEntity, x, y, z, partialTicks, destroyStage);
	}
}
