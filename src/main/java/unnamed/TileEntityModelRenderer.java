/*
 * Draws a small textured square that turns to face the view, and when the model has a target, a
 * curved line from a point near the target out to the model, then hands off to the parent
 * renderer. The square is drawn under a pushed matrix, so its transforms do not reach the line,
 * which is drawn in unrotated space. The line starts either at a hand offset turned by the
 * target's view or at a point set by its body yaw. Its end is the model's own position.
 */
package unnamed;

public class TileEntityModelRenderer extends AbstractNavigation {
	/**
	 * Returned by getTexture for every model alike.
	 */
	private static final ResourceKey TEXTURE = new ResourceKey(StringDecoder.decode("OTRkMzYzNWJhZDg5N2ZiNGU3NDM2NTQ4ZjczZWU0ZmZjYjVlSOSC"));
	private static final String __OBFID = "CL_00000996";
	
	public TileEntityModelRenderer(BoxOutlineRenderer renderer) {
		super(renderer);
	}

	public void render(ArmModel2 model, double x, double y, double z, float yaw, float partialTicks) {
		GlStateManager.pushMatrix();
		GlStateManager.translate((float)x, (float)y, (float)z);
		GlStateManager.enableRescaleNormal();
		// The quad spans -0.5 to 0.5 in model units, so this makes it 0.5 wide.
		GlStateManager.scale(0.5F, 0.5F, 0.5F);
		tryNavigate(model);
		
		IdRegistry registry = IdRegistry.getInstance();
        VertexBufferWriter writer = registry.getBuffer();
        
        int textureX = 1;
        int textureY = 2;
        
        // Cell (1, 2) of 8-pixel tiles on a 128 grid: minU 8/128, maxU 16/128, minV 16/128, maxV
        // 24/128.
        float minU = (textureX * 8 + 0) / 128.0F;
        float maxU = (textureX * 8 + 8) / 128.0F;
        float minV = (textureY * 8 + 0) / 128.0F;
        float maxV = (textureY * 8 + 8) / 128.0F;
        float size = 1.0F, offsetX = 0.5f, offsetY = 0.5f;

		// Turns the quad toward the view using the context's angle and pitch.
		GlStateManager.rotate(180.0F - this.renderContext.angle, 0.0F, 1.0F, 0.0F);
		GlStateManager.rotate(-this.renderContext.pitch, 1.0F, 0.0F, 0.0F);

		writer.beginVertices();
		writer.setNormal(0, 1, 0);
		// Bottom corners take maxV and top corners minV, so the cell shows upright.
		writer.addVertex(0.0F - offsetX, 0.0F - offsetY, 0.0D, minU, maxV);
		writer.addVertex(size - offsetX, 0.0F - offsetY, 0.0D, maxU, maxV);
		writer.addVertex(size - offsetX, 1.0F - offsetY, 0.0D, maxU, minV);
		writer.addVertex(0.0F - offsetX, 1.0F - offsetY, 0.0D, minU, minV);

        // Flushed before popMatrix so the quad uses the rotated, scaled matrix.
        registry.flush();
        
		GlStateManager.disableRescaleNormal();
		GlStateManager.popMatrix();

		if (model.target != null) {
			// A negative swingTicks gives sin(0) = 0. Otherwise the swing peaks at 3 ticks, where
			// sin(pi/2) = 1, and is 0 again at 6.
			float armSwing = MathUtil.sin((model.target.swingTicks < 0 ? 0.0F : (model.target.swingTicks + partialTicks) / 6.0F) * 3.1415927F);
			Vec32 handOffset = new Vec32(-0.36, 0.03, 0.35)
					.rotatePitch(-(model.target.prevPitch + (model.target.pitch - model.target.prevPitch) * partialTicks) * 3.1415927F / 180.0F)
					.rotateYaw(-(model.target.prevYaw + (model.target.yaw - model.target.prevYaw) * partialTicks) * 3.1415927F / 180.0F)
					.rotateYaw(armSwing * 0.5F)
					.rotatePitch(-armSwing * 0.7F);
			double startX = model.target.prevX + (model.target.posX - model.target.prevX) * partialTicks + handOffset.xCoord;
			double startY = model.target.prevY + (model.target.posY - model.target.prevY) * partialTicks + handOffset.yCoord;
			double startZ = model.target.prevZ + (model.target.posZ - model.target.prevZ) * partialTicks + handOffset.zCoord;
			double heightOffset = model.target.getEyeHeight();

			// The && binds before the ||. In this path the start is 0.35 to the side, 0.8 forward
			// and 0.45 below eye height, and heightOffset becomes only the sneak drop.
			if (this.renderContext.loader != null && this.renderContext.loader.mode > 0 || model.target != AppBootstrap.getInstance().player) {
				float bodyYaw = (model.target.prevBodyYaw + (model.target.bodyYaw - model.target.prevBodyYaw) * partialTicks) * 3.1415927F / 180.0F;
				double sinYaw = MathUtil.sin(bodyYaw);
				double cosYaw = MathUtil.cos(bodyYaw);
				double sideOffset = 0.35;
				double forwardOffset = 0.8;
				startX = model.target.prevX + (model.target.posX - model.target.prevX) * partialTicks - cosYaw * 0.35 - sinYaw * 0.8;
				startY = model.target.prevY + heightOffset + (model.target.posY - model.target.prevY) * partialTicks - 0.45;
				startZ = model.target.prevZ + (model.target.posZ - model.target.prevZ) * partialTicks - sinYaw * 0.35 + cosYaw * 0.8;
				heightOffset = model.target.isSneaking() ? -0.1875 : 0.0;
			}

			double endX = model.prevX + (model.posX - model.prevX) * partialTicks;
			double endY = model.prevY + (model.posY - model.prevY) * partialTicks + 0.25;
			double endZ = model.prevZ + (model.posZ - model.prevZ) * partialTicks;
			// Each delta is rounded to float precision before use.
			double deltaX = (float)(startX - endX);
			double deltaY = (float)(startY - endY) + heightOffset;
			double deltaZ = (float)(startZ - endZ);
			GlStateManager.disableTexture2D();
			GlStateManager.disableLighting();
			writer.startDrawing(3);
			writer.setOpaqueColor(0);
			// Line from the target to this object, drawn as a curve of 16 segments.
			int segments = 16;

			// The range is inclusive, giving 17 points and 16 segments.
			for (int i = 0; i <= segments; i++) {
				float progress = (float) i / segments;
				// Height follows (p*p + p)/2: 0 at p=0, 0.375 at p=0.5 and 1 at p=1. The line
				// sags, then meets the start point raised by 0.25.
				writer.addPosition(x + deltaX * progress, y + deltaY * (progress * progress + progress) * 0.5 + 0.25, z + deltaZ * progress);
			}

			registry.flush();
			GlStateManager.enableLighting();
			GlStateManager.enableTexture2D();
			// Runs only when a target exists.
			super.renderEntity(model, x, y, z, yaw, partialTicks);
		}
	}

	protected ResourceKey getTexture(ArmModel2 model) {
		return TEXTURE;
	}

	@Override
	protected ResourceKey getKey(AbstractAnimatedWidget widget) {
		return this.getTexture((ArmModel2)widget);
	}

	@Override
	public void renderEntity(AbstractAnimatedWidget widget, double x, double y, double z, float yaw, float partialTicks) {
		this.render((ArmModel2)widget, x, y, z, yaw, partialTicks);
	}
}
