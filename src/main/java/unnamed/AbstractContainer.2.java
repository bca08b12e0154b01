package unnamed;

public abstract class AbstractContainer {

    public void drawSlot(int index, int x, float alpha) {
        if (visible) {
            position = index;
            this.itemHeight = x;
            refresh();

            int scrollBarLeft = getScrollBarX();
            int scrollBarRight = scrollBarLeft + 6;
            clampToBounds();
            GlStateHelper.disableLighting();
            GlStateHelper.disableFog();

            final IdRegistry registry = IdRegistry.getInstance();
            final VertexBufferWriter vertex = registry.getBuffer();

            game.getTextureManager().bindTexture(GuiTextures.background);
            GlStateHelper.color(1.0F, 1.0F, 1.0F, 1.0F);

            // a lista hátterének rajzolása, a görgetéssel eltolt textúrával
            float width = 32.0f;
            vertex.initDefaults();
            vertex.setColorRgb(0x202020);
            // Texture coordinates are divided by 32 so the tile repeats every 32 px, and adding
            // scrollAmount makes it move with the rows.
            vertex.addTexturedVertex(left, bottom, 0.0D, left / width, (bottom + (int) scrollAmount) / width);
            vertex.addTexturedVertex(right, bottom, 0.0D, right / width, (bottom + (int) scrollAmount) / width);
            vertex.addTexturedVertex(right, top, 0.0D, right / width, (top + (int) scrollAmount) / width);
            vertex.addTexturedVertex(left, top, 0.0D, left / width, (top + (int) scrollAmount) / width);
            registry.flush();

            int centerX1 = left + panelWidth / 2 - getListWidth() / 2 + 2;
            int centerY1 = top + 4 - (int) scrollAmount;
            if (showRows) {
                drawBackground(centerX1, centerY1, registry);
            }
            drawItem(centerX1, centerY1, index, x);
            GlStateHelper.disableDepth();

            // a lista fölötti és alatti sáv takarása
            int gradientHeight = 4;
            // This must come after drawItem so rows scrolled past top or bottom are covered.
            overlayBackground(0, top, 255, 255);
            overlayBackground(bottom, height, 255, 255);
            GlStateHelper.enableBlend();
            // Standard alpha blending (GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA) for colour, with
            // destination alpha kept unchanged.
            GlStateHelper.blendFuncSeparate(770, 771, 0, 1);
            GlStateHelper.disableAlpha();
            // Smooth shading lets the per-vertex alpha blend from 0 to 255 into a gradient.
            GlStateHelper.shadeModel(7425);
            GlStateHelper.disableTexture();

            // felső árnyékátmenet
            vertex.initDefaults();
            vertex.setColor(0, 0);
            vertex.addTexturedVertex(left, top + gradientHeight, 0.0D, 0.0D, 1.0D);
            vertex.addTexturedVertex(right, top + gradientHeight, 0.0D, 1.0D, 1.0D);
            vertex.setColor(0, 255);
            vertex.addTexturedVertex(right, top, 0.0D, 1.0D, 0.0D);
            vertex.addTexturedVertex(left, top, 0.0D, 0.0D, 0.0D);
            registry.flush();

            // alsó árnyékátmenet
            vertex.initDefaults();
            vertex.setColor(0, 255);
            vertex.addTexturedVertex(left, bottom, 0.0D, 0.0D, 1.0D);
            vertex.addTexturedVertex(right, bottom, 0.0D, 1.0D, 1.0D);
            vertex.setColor(0, 0);
            vertex.addTexturedVertex(right, bottom - gradientHeight, 0.0D, 1.0D, 0.0D);
            vertex.addTexturedVertex(left, bottom - gradientHeight, 0.0D, 0.0D, 0.0D);
            registry.flush();

            // görgetősáv rajzolása, ha a tartalom nem fér el
            int maxScroll = getMaxScroll();
            if (maxScroll > 0) {
                // Thumb height follows the visible share of the content, clamped between 32 and
                // the track minus 8.
                int thumbHeight = MathUtil.clamp((bottom - top) * (bottom - top) / getContentHeight(), 32,
                        bottom - top - 8);
                // Thumb position scales the scroll offset onto the free track. For example, with a
                // 200 px track, a 100 px thumb, scrollAmount 100 and maxScroll 200, the thumb sits
                // 50 px below top. The maxScroll > 0 guard keeps this division from hitting zero.
                int thumbTop = (int) scrollAmount * (bottom - top - thumbHeight) / maxScroll + top;
                // A negative scrollAmount would push the thumb above the track.
                if (thumbTop < top) {
                    thumbTop = top;
                }

                // a sáv fekete háttere
                vertex.initDefaults();
                vertex.setColor(0, 255);
                vertex.addTexturedVertex(scrollBarLeft, bottom, 0.0D, 0.0D, 1.0D);
                vertex.addTexturedVertex(scrollBarRight, bottom, 0.0D, 1.0D, 1.0D);
                vertex.addTexturedVertex(scrollBarRight, top, 0.0D, 1.0D, 0.0D);
                vertex.addTexturedVertex(scrollBarLeft, top, 0.0D, 0.0D, 0.0D);
                registry.flush();

                // a csúszka sötétebb kerete
                vertex.initDefaults();
                vertex.setColor(8421504, 255);
                vertex.addTexturedVertex(scrollBarLeft, thumbTop + thumbHeight, 0.0D, 0.0D, 1.0D);
                vertex.addTexturedVertex(scrollBarRight, thumbTop + thumbHeight, 0.0D, 1.0D, 1.0D);
                vertex.addTexturedVertex(scrollBarRight, thumbTop, 0.0D, 1.0D, 0.0D);
                vertex.addTexturedVertex(scrollBarLeft, thumbTop, 0.0D, 0.0D, 0.0D);
                registry.flush();

                // a csúszka világosabb belseje
                vertex.initDefaults();
                vertex.setColor(12632256, 255);
                // One pixel short on the right and bottom, leaving the darker border visible
                // there.
                vertex.addTexturedVertex(scrollBarLeft, thumbTop + thumbHeight - 1, 0.0D, 0.0D, 1.0D);
                vertex.addTexturedVertex(scrollBarRight - 1, thumbTop + thumbHeight - 1, 0.0D, 1.0D, 1.0D);
                vertex.addTexturedVertex(scrollBarRight - 1, thumbTop, 0.0D, 1.0D, 0.0D);
                vertex.addTexturedVertex(scrollBarLeft, thumbTop, 0.0D, 0.0D, 0.0D);
                registry.flush();
            }

            onSizeChanged(index, x);
            // This restores the state changed above for whatever draws next.
            GlStateHelper.enableTexture();
            GlStateHelper.shadeModel(7424);
            GlStateHelper.enableAlpha();
            GlStateHelper.disableBlend();
        }
    }
}
