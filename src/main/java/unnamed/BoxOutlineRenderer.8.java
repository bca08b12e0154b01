/*
 * Draws a white box around a widget's bounding box, a thin red slab at eye height for particle
 * emitters, and a line along its view vector, switching render states off before drawing and back
 * afterward.
 */
package unnamed;

public class BoxOutlineRenderer {

	/**
	* Render the entity's hitbox and view vector.
	*/
	private void renderHitbox(AbstractAnimatedWidget c, double d, double d1, double d2, float f, float f1) {
		GlStateHelper.setTextureEnabled(false);
		GlStateHelper.enableBlend();
		GlStateHelper.disableCull();
		GlStateHelper.disableLighting();
		// Depth testing is toggled here and toggled again at the end, so the two calls must stay
		// paired.
		GlStateHelper.toggleDepthTest();
		float f2 = c.width / 2.0F;
		BoundingBox axisalignedbb2 = c.getBoundingBox();
		// Moves the box into render space, e.g. minX 10, camX 8, d 1 gives 3.
		DrawHelper.drawBox(new BoundingBox(axisalignedbb2.minX - c.camX + d, axisalignedbb2.minY - c.camY + d1, axisalignedbb2.minZ - c.camZ + d2, axisalignedbb2.maxX - c.camX + d, axisalignedbb2.maxY - c.camY + d1, axisalignedbb2.maxZ - c.camZ + d2), 0xffffff);
		if (c instanceof ParticleEmitter) {
			float offset = 0.01F;
			// Slab is 0.02 thick.
			DrawHelper.drawBox(new BoundingBox(d - (double)f2, d1 + (double)c.getEyeHeight() - offset, d2 - (double)f2, d + (double)f2, d1 + (double)c.getEyeHeight() + offset, d2 + (double)f2), 16711680);
		}

		IdRegistry tessellator = IdRegistry.getInstance();
		VertexBufferWriter worldrenderer = tessellator.getBuilder();
		Vec32 vec3d = c.getViewVector(f1);
		worldrenderer.begin(3);
		worldrenderer.setAlpha(255);
		// The line runs two units from the eye along the view vector.
		worldrenderer.vertex(d, d1 + (double)c.getEyeHeight(), d2);
		worldrenderer.vertex(d + (vec3d.x * 2.0D), d1 + (double)c.getEyeHeight() + (vec3d.y * 2.0D), d2 + (vec3d.z * 2.0D));
		tessellator.draw();
		GlStateHelper.enableCull();
		GlStateHelper.disableBlend();
		GlStateHelper.enableLighting();
		GlStateHelper.toggleDepthTest();
		GlStateHelper.setTextureEnabled(true);
	}
}
