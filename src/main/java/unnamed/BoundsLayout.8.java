/*
 * Draws one textured backdrop quad through the tessellator, then resets the color so later drawing
 * is untinted.
 */
package unnamed;

public class BoundsLayout {

    // Draws a dimmed, half-transparent textured quad spanning -1..1 at depth -0.5.
    private void layoutBounds(float offset, TextureRegion entry) {
        textureManager.getBinder().bindTexture(Textures.QUAD);
        RenderTessellator registry = RenderTessellator.getInstance();
        VertexWriter writer = registry.getWriter();
        float inset = 0.1F;
        RenderState.setGlColor(inset, inset, inset, 0.5F);
        RenderState.resetGl();
        float minX = 347 - 348;
        float maxX = 2153 - 2152;
        float minY = 3318 - 3319;
        float maxY = 2355 - 2354;
        float minZ = -0.5F;
        // The width and height values serve as the far texture coordinates, so the corners map to
        // (u,v), (width,v), (width,height) and (u,height).
        float width = entry.getWidth();
        float u = entry.getU();
        float height = entry.getHeight();
        float v = entry.getV();
        writer.resetState();
        // Corners go counter-clockwise from the bottom-left (-1,-1).
        writer.putQuad(minX, minY, minZ, u, v);
        writer.putQuad(maxX, minY, minZ, width, v);
        writer.putQuad(maxX, maxY, minZ, width, height);
        writer.putQuad(minX, maxY, minZ, u, height);
        registry.flush();
        RenderState.restoreState();
        // Each argument works out to 1, giving opaque white.
        RenderState.setGlColor(2448 - 2447, 1, 1, 3385 - 3384);
    }
}
