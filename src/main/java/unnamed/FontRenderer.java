package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

/**
 * Text drawn in one desktop font (the add-on layer's fonts, kept by FontCache). The first 256
 * characters are drawn into a 16 by 16 grid of cells at the font's size, and drawn back at half
 * that size, so an 18-point font gives text about 9 units high. The texture is made the first time
 * text is drawn, on the render thread.
 */
public class FontRenderer {
    private final Font font;
    private final int cell;
    private final int ascent;
    private final float[] widths = new float[256];
    private ArgbImage glyphs;

    public FontRenderer(Font font) {
        this.font = font;
        FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(font);
        // The smallest power of two the tallest glyph fits in.
        this.cell = Math.max(8, Integer.highestOneBit(Math.max(1, metrics.getHeight() - 1)) * 2);
        this.ascent = metrics.getAscent();
        for (int c = 32; c < 256; ++c) {
            if (font.canDisplay((char) c)) {
                this.widths[c] = Math.min(this.cell, metrics.charWidth((char) c)) / 2.0F;
            }
        }
    }

    private ArgbImage getGlyphs() {
        if (this.glyphs == null) {
            BufferedImage image = new BufferedImage(this.cell * 16, this.cell * 16, BufferedImage.TYPE_INT_ARGB);
            Graphics2D graphics = image.createGraphics();
            graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            graphics.setFont(this.font);
            graphics.setColor(Color.WHITE);
            for (int c = 32; c < 256; ++c) {
                if (this.widths[c] > 0) {
                    graphics.drawString(String.valueOf((char) c), c % 16 * this.cell, c / 16 * this.cell + this.ascent);
                }
            }
            graphics.dispose();
            this.glyphs = new ArgbImage(image);
        }
        return this.glyphs;
    }

    /** Draws the text with its top left corner at x, y; colour is packed RGB, with alpha when its top byte is set. */
    public void drawString(String text, float x, float y, int color) {
        if ((color & -67108864) == 0) {
            color |= -16777216;
        }
        GlState.enableTexture2D();
        GlState.enableBlend();
        GlState.tryBlendFuncSeparate(770, 771, 1, 0);
        GlState.bindTexture(this.getGlyphs().getTextureId());
        GlState.color((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, (color >> 24 & 255) / 255.0F);
        IdRegistry registry = IdRegistry.getInstance();
        VertexBufferWriter buffer = registry.getBuffer();
        buffer.initDefaults();
        float size = this.cell / 2.0F;
        float left = x;
        for (int i = 0; i < text.length(); ++i) {
            char c = text.charAt(i);
            float width = c < 256 ? this.widths[c] : 0;
            if (width > 0) {
                float u = c % 16 / 16.0F;
                float v = c / 16 / 16.0F;
                buffer.addVertexWithUV(left, y + size, 0.0D, u, v + 0.0625F);
                buffer.addVertexWithUV(left + size, y + size, 0.0D, u + 0.0625F, v + 0.0625F);
                buffer.addVertexWithUV(left + size, y, 0.0D, u + 0.0625F, v);
                buffer.addVertexWithUV(left, y, 0.0D, u, v);
                left += width;
            }
        }
        registry.draw();
        GlState.disableBlend();
    }

    /** The width the text takes when drawn; characters beyond the first 256 take no room. */
    public float getStringWidth(String text) {
        float width = 0;
        for (int i = 0; i < text.length(); ++i) {
            char c = text.charAt(i);
            width += c < 256 ? this.widths[c] : 0;
        }
        return width;
    }
}
