package unnamed;

public abstract class AbstractNavigation {

    private void drawTree(AbstractAnimatedWidget widget, double x, double y, double z, float extra) {
        GL.pushMatrix();
        TextureAtlas atlas = TextureManager.getTextureAtlas().getAtlas();
        CacheEntry left = atlas.getSprite(StringDecoder.decode("Mzk2NjExZTEzNWE4ZTFmMTJlMDk0N2I1NTcyOGQ1YTliOGZkSOSC"));
        CacheEntry right = atlas.getSprite(StringDecoder.decode("MDQ5YmE1MjY5MGY4NGVlNzU0YWUxMWZmOTAzNTY2ZDFhY2FkOTAyOTliSOSC"));
        GL.enableBlend();
        GL.translate((float) x, (float) y, (float) z);
        float r = widget.spread * 1.4f;
        GL.scale(r, r, r);
        IdRegistry registry = IdRegistry.getInstance();
        VertexBufferWriter writer = registry.getBuffer();
        float depth = 0.5f;
        float value = 0.0f;
        // Remaining length is measured in scaled units, so with spread 1 (r = 1.4) and remaining
        // 1.4, b = 1.0 and the loop draws three quads (b = 1.0, 0.55, 0.1). When b <= 0, no quads
        // are written.
        float b = widget.remaining / r;
        float e = (float) (widget.offset - widget.getFrame().offset);
        BoxOutlineRenderer valueMap = outlineRenderer;
        GL.rotate(-BoxOutlineRenderer.target, 0.0f, 1.0f, 0.0f);
        // The integer part of b pushes the stack 0.02 forward per whole unit.
        GL.translate(0.0f, 0.0f, -0.3f + (int) b * 0.02f);
        GL.color(1.0f, 1.0f, 1.0f, 1.0f);
        float layer = 0.0f;
        int index = 0;
        writer.resetState();
        // Stacks shrinking quads, alternating between the two sprites, until the remaining length is used up
        while (b > 0.0f) {
            CacheEntry sprite = index % 2 == 0 ? left : right;
            bindTexture(TextureAtlas.location);
            float u1 = sprite.getWidth();
            float v1 = sprite.getHeight();
            float u0 = sprite.getFrameWidth();
            float v0 = sprite.getFrameHeight();
            // Index 0-1 mirror their U coordinates, 2-3 don't, 4-5 do, and so on.
            boolean alt = index / 2 % 2 == 0;
            if (alt) {
                float tmp = u0;
                u0 = u1;
                u1 = tmp;
            }
            writer.addVertex(depth - value, 0.0f - e, layer, u0, v0);
            writer.addVertex(-depth - value, 0.0f - e, layer, u1, v0);
            writer.addVertex(-depth - value, 1.4f - e, layer, u1, v1);
            writer.addVertex(depth - value, 1.4f - e, layer, u0, v1);
            // Each quad sits 0.45 higher, is 10% narrower and is 0.03 further along the layer
            // axis.
            b -= 0.45f;
            e -= 0.45f;
            depth *= 0.9f;
            layer += 0.03f;
            index++;
        }
        registry.draw();
        GL.popMatrix();
        GL.disableBlend();
    }
}
