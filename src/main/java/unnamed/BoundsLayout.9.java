/*
 * Draws a textured quad tinted by the player's brightness, with half-transparent blending enabled
 * before the draw and the GL color and blend state reset afterwards.
 */
package unnamed;

public class BoundsLayout {

    // Draws the overlay texture as a translucent quad whose texture coordinates scroll with the player's rotation.
    private void renderScrollingOverlay(float partialTicks) {
        game.getTextureManager().bindTexture(overlayTexture);
        Tessellator tessellator = Tessellator.getInstance();
        BufferBuilder buffer = tessellator.getBuffer();
        float brightness = game.player.getBrightness(partialTicks);
        GlHelper.color(brightness,
                brightness, brightness, 0.5F);
        GlHelper.enableBlend();
        GlHelper.blendFuncSeparate(770,
                771, 1, 0);
        GlHelper.pushMatrix();
        float size = 4.0F;
        float left = -1.0F;
        float right = 1.0F;
        float bottom = -1.0F;
        float top = 1.0F;
        float depth = -0.5F;
        // Rotation shifts texture coordinates by one texture width per 64 degrees; for example, a
        // yaw of 32 gives a uOffset of -0.5.
        float uOffset = -game.player.rotationYaw
                / 64.0F;
        float vOffset = game.player.rotationPitch
                / 64.0F;
        buffer.begin();
        // Coordinates span 0 to size, so the texture repeats four times per axis; u runs from size
        // at the left edge to 0 at the right.
        buffer.addVertexWithUV(left,
                bottom, depth, size + uOffset, size + vOffset);
        buffer.addVertexWithUV(right,
                bottom, depth, 0.0F + uOffset, size + vOffset);
        buffer.addVertexWithUV(right,
                top, depth, 0.0F + uOffset, 0.0F + vOffset);
        buffer.addVertexWithUV(left,
                top, depth, size + uOffset, 0.0F + vOffset);
        tessellator.draw();
        GlHelper.popMatrix();
        // White restores untinted color for later draws.
        GlHelper.color(1.0F,
                1.0F, 1.0F, 1.0F);
        GlHelper.disableBlend();
    }
}
