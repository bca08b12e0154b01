package unnamed;

public class OverlayRenderer implements Renderable2 {

    public void renderItemOverlay(Canvas canvas, ItemStack stack, int x, int y, String label) {
        if (stack != null) {
            // A single item with no label draws no text.
            if (stack.stackSize != 1 || label != null) {
                String text = label == null ? String.valueOf(stack.stackSize) : label;
                // Counts below 1 show in red, only when no label replaces them.
                if (label == null && stack.stackSize < 1) {
                    text = TextFormat.RED + String.valueOf(stack.stackSize);
                }

                GlState.disableLighting();
                GlState.disableDepth();
                GlState.disableBlend();
                // right-aligned count in the lower right corner of the slot
                canvas.drawStringWithShadow(text, x + 19 - 2 - canvas.getStringWidth(text), y + 6 + 3, 16777215);
                GlState.enableLighting();
                GlState.enableDepth();
            }

            if (stack.isItemDamaged()) {
                // Bar shrinks from 13 pixels undamaged to 0 at max damage; with max 100 and damage
                // 50, 6.5 rounds to 7 and green 127.5 rounds to 128.
                int barWidth = (int) Math.round(13.0 - stack.getItemDamage() * 13.0 / stack.getMaxDamage());
                int green = (int) Math.round(255.0 - stack.getItemDamage() * 255.0 / stack.getMaxDamage());
                GlState.disableLighting();
                GlState.disableDepth();
                GlState.disableTexture();
                GlState.disableAlpha();
                GlState.disableBlend();
                VertexBufferWriter buffer = RenderBatch.getInstance().getBuffer();
                // the bar turns from green to red as damage grows
                int color = 255 - green << 16 | green << 8;
                int shadowColor = (255 - green) / 4 << 16 | 16128;
                // Order matters: the black 13x2 backing first, then the shadow row, then the bar
                // over it.
                drawQuad(buffer, x + 2, y + 13, 13, 2, 0);
                drawQuad(buffer, x + 2, y + 13, 12, 1, shadowColor);
                drawQuad(buffer, x + 2, y + 13, barWidth, 1, color);
                GlState.enableBlend();
                GlState.enableAlpha();
                GlState.enableTexture();
                GlState.enableLighting();
                GlState.enableDepth();
            }
        }
    }

    private void drawQuad(VertexBufferWriter buffer, int x, int y, int width, int height, int color) {
        buffer.startDrawingQuads();
        buffer.setColor(color);
        buffer.addVertex(x + 0, y + 0, 0.0);
        buffer.addVertex(x + 0, y + height, 0.0);
        buffer.addVertex(x + width, y + height, 0.0);
        buffer.addVertex(x + width, y + 0, 0.0);
        RenderBatch.getInstance().draw();
    }
}
