package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

/**
 * The font renderer screens draw their text with. The glyphs of the first 256 characters are drawn
 * once from a plain system font into a 16 by 16 grid of 16-pixel cells, uploaded as one texture,
 * and each character is drawn as a quad of half the cell size, so text is 8 units high.
 */
public class Canvas {
    public final int lineHeight = 9;
    /** lineHeight under the name the ring menu reads. */
    public final int height = lineHeight;
    private final int[] charWidths = new int[256];
    private final ArgbImage glyphs;

    /** Set by the language list: whether the chosen language wants the unicode glyphs, and whether it reads right to left. */
    public boolean unicode;
    public boolean rightToLeft;

    public void setUnicode(boolean unicode) {
        this.unicode = unicode;
    }

    public void setRightToLeft(boolean rightToLeft) {
        this.rightToLeft = rightToLeft;
    }

    public Canvas() {
        BufferedImage image = new BufferedImage(256, 256, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
        graphics.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 14));
        graphics.setColor(Color.WHITE);
        FontMetrics metrics = graphics.getFontMetrics();
        for (int c = 32; c < 256; ++c) {
            if (graphics.getFont().canDisplay((char) c)) {
                graphics.drawString(String.valueOf((char) c), c % 16 * 16, c / 16 * 16 + 13);
                // Half the glyph's advance, rounded up, plus one unit of spacing.
                this.charWidths[c] = (Math.min(16, metrics.charWidth((char) c)) + 1) / 2 + 1;
            }
        }
        graphics.dispose();
        this.glyphs = new ArgbImage(image);
    }

    /** drawString at a position given in floats (the container screens' labels), cut to whole pixels. */
    public int drawString(String text, float x, float y, int color) {
        return this.drawString(text, (int) x, (int) y, color);
    }

    /** drawString at a position given in doubles (the add-on HUD's effect list), cut to whole pixels. */
    public int drawString(String text, double x, double y, int color) {
        return this.drawString(text, (int) x, (int) y, color);
    }

    /** Draws the text with its top left corner at x, y; colour is packed RGB, with alpha when its top byte is set. Returns the x after the text. */
    public int drawString(String text, int x, int y, int color) {
        if ((color & -67108864) == 0) {
            color |= -16777216;
        }
        GlState.enableTexture2D();
        GlState.enableBlend();
        GlState.tryBlendFuncSeparate(770, 771, 1, 0);
        GlState.bindTexture(this.glyphs.getTextureId());
        GlState.color((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, (color >> 24 & 255) / 255.0F);
        IdRegistry registry = IdRegistry.getInstance();
        VertexBufferWriter buffer = registry.getBuffer();
        buffer.initDefaults();
        int left = x;
        for (int i = 0; i < text.length(); ++i) {
            char c = text.charAt(i);
            int width = this.getCharWidth(c);
            if (width > 0) {
                float u = c % 16 / 16.0F;
                float v = c / 16 / 16.0F;
                buffer.addVertexWithUV(left, y + 8, 0.0D, u, v + 0.0625F);
                buffer.addVertexWithUV(left + 8, y + 8, 0.0D, u + 0.0625F, v + 0.0625F);
                buffer.addVertexWithUV(left + 8, y, 0.0D, u + 0.0625F, v);
                buffer.addVertexWithUV(left, y, 0.0D, u, v);
                left += width;
            }
        }
        registry.draw();
        GlState.disableBlend();
        return left;
    }

    /** The text over a copy of itself a pixel down and right at a quarter of the brightness. */
    public int drawStringWithShadow(String text, int x, int y, int color) {
        this.drawString(text, x + 1, y + 1, (color & 0xFCFCFC) >> 2 | color & 0xFF000000);
        return this.drawString(text, x, y, color);
    }

    public int getStringWidth(String text) {
        int width = 0;
        for (int i = 0; i < text.length(); ++i) {
            width += this.getCharWidth(text.charAt(i));
        }
        return width;
    }

    /** The longest start of the text that fits in the width, or with reverse the longest end. */
    public String truncate(String text, int width) {
        return this.truncate(text, width, false);
    }

    public String truncate(String text, int width, boolean reverse) {
        int used = 0;
        int count = 0;
        while (count < text.length()) {
            used += this.getCharWidth(text.charAt(reverse ? text.length() - 1 - count : count));
            if (used > width) {
                break;
            }
            ++count;
        }
        return reverse ? text.substring(text.length() - count) : text.substring(0, count);
    }

    /** The text broken at spaces (or inside a word too long) into lines no wider than width. */
    public List<String> wrapText(String text, int width) {
        List<String> lines = new ArrayList<String>();
        for (String paragraph : text.split("\n", -1)) {
            String line = "";
            for (String word : paragraph.split(" ")) {
                String next = line.isEmpty() ? word : line + " " + word;
                if (this.getStringWidth(next) <= width) {
                    line = next;
                    continue;
                }
                if (!line.isEmpty()) {
                    lines.add(line);
                }
                while (word.length() > 1 && this.getStringWidth(word) > width) {
                    String start = this.truncate(word, width);
                    start = start.isEmpty() ? word.substring(0, 1) : start;
                    lines.add(start);
                    word = word.substring(start.length());
                }
                line = word;
            }
            lines.add(line);
        }
        return lines;
    }

    /** Draws the text wrapped to width (wrapText), one line under the other. */
    public void drawSplitString(String text, int x, int y, int width, int color) {
        for (String line : this.wrapText(text, width)) {
            this.drawString(line, x, y, color);
            y += this.lineHeight;
        }
    }

    /** Characters beyond the first 256 have no glyph and take no room. */
    public int getCharWidth(char c) {
        return c < 256 ? this.charWidths[c] : 0;
    }

    /** Right-to-left text is not drawn by this font: always false. */
    public boolean getBidiFlag() {
        return false;
    }

    /** getStringWidth under the name the spectator menu bar uses. */
    public int getWidth(String text) {
        return this.getStringWidth(text);
    }

    /** The text with its shadow at a position given in floats (cut to whole pixels), as the spectator menu bar draws its labels. */
    public int drawText(String text, float x, float y, int color) {
        return this.drawStringWithShadow(text, (int) x, (int) y, color);
    }
}
