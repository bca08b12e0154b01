package unnamed;

public class TileEntityRenderer extends AbstractParticleEmitter
{
	private static final String __OBFID = "CL_00000968";

	public void renderAt(SessionHandler tileEntity, double x, double y, double z, float partialTicks, int destroyStage)
	{
		RenderMatrix.pushMatrix();
		// Centres horizontally in the cell; y stays at the base.
		RenderMatrix.translate((float)x + 0.5F, (float)y, (float)z + 0.5F);
		renderHeldItem(tileEntity.getSpawner(), x, y, z, partialTicks);
		RenderMatrix.popMatrix();
	}

	public static void renderHeldItem(AbstractSpawner spawner, double x, double y, double z, float partialTicks)
	{
		AbstractAnimatedWidget widget = spawner.getWidget(spawner.getWidgetKey());

		if(widget != null)
		{
			float f1 = 0.4375F;
			// Rotations pivot 0.4 above the base: shift up, rotate, shift back.
			RenderMatrix.translate(0.0F, 0.4F, 0.0F);
			// spin interpolated between the previous and the current rotation
			RenderMatrix.rotate((float)(spawner.getPrevRotation() + (spawner.getRotation() - spawner.getPrevRotation()) * partialTicks) * 10.0F, 0.0F, 1.0F, 0.0F);
			RenderMatrix.rotate(-30.0F, 1.0F, 0.0F, 0.0F);
			RenderMatrix.translate(0.0F, -0.4F, 0.0F);
			// Scaling last keeps the 0.4 pivot in unscaled units.
			RenderMatrix.scale(f1, f1, f1);
			widget.setBounds(x, y, z, 0.0F, 0.0F);
			// Drawn at the local origin; the matrix above supplies placement.
			Game.getInstance().getWidgetRenderer().renderWidget(widget, 0.0D, 0.0D, 0.0D, 0.0F, partialTicks);
		}
	}

	@Override
	public void emitParticle(TileEntity tileEntity, double x, double y, double z, float partialTicks, int destroyStage)
	{
		this.renderAt((SessionHandler)tileEntity, x, y, z, partialTicks, destroyStage);
	}
}
