package unnamed;

public class SkinPartRenderer {

	/**
	 * Pushes the matrix stack before the rotations and translation and pops it afterwards, so the
	 * stack is left as the caller had it.
	 */
	private void buildPose(SkinModel c) {
		MatrixStack.pushMatrix();
		MatrixStack.rotate(54.0F, 0.0F, 1.0F, 0.0F);
		MatrixStack.rotate(64.0F, 1.0F, 0.0F, 0.0F);
		MatrixStack.rotate(-62.0F, 0.0F, 0.0F, 1.0F);
		MatrixStack.translate(0.25F, -0.85F, 0.75F);
		c.setBaseTexture(baseTexture.texture);
		MatrixStack.popMatrix();
	}

	private void renderPose(SkinModel c) {
		MatrixStack.pushMatrix();
		MatrixStack.rotate(92.0F, 0.0F, 1.0F, 0.0F);
		MatrixStack.rotate(45.0F, 1.0F, 0.0F, 0.0F);
		MatrixStack.rotate(41.0F, 0.0F, 0.0F, 1.0F);
		MatrixStack.translate(-0.3F, -1.1F, 0.45F);
		// Uses the same baseTexture.texture value that buildPose passes as the base texture.
		c.setAccessoryTexture(baseTexture.texture);
		MatrixStack.popMatrix();
	}

	private void renderVisiblePart(PlayerWithSkin c) {
		baseTexture.getPart().emitPartQuad(c.getSkinPart());
		// The cast throws ClassCastException if the renderer stored under this texture is not a
		// SkinModel.
		SkinModel model = (SkinModel) renderers.get(baseTexture.texture);
		// Both poses are only applied when the player is not visible
		if (!c.isVisible()) {
			// buildPose runs before renderPose on the same model.
			buildPose(model);
			renderPose(model);
		}
	}
}
