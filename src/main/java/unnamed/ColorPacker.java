/*
 * Packs colour channels into one ARGB int, with alpha in the top byte, then red, green and blue.
 * Every other method here, including the grey and fully opaque forms, ends in argbPack.
 */
package unnamed;

import java.awt.Color;

public class ColorPacker {
    public static int argbOf(Color color) {
        return argbPack(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha());
    }

    public static int grayOf(int value) {
        return argbPack(value, value, value, 255);
    }

    public static int grayAlphaOf(int value, int alpha) {
        return argbPack(value, value, value, alpha);
    }

    /** The forms the add-on HUD calls: grey, grey with alpha, and red, green, blue with alpha. */
    public static int getColor(int value) {
        return grayOf(value);
    }

    public static int getColor(int value, int alpha) {
        return grayAlphaOf(value, alpha);
    }

    public static int getColor(int r, int g, int b, int a) {
        return argbPack(r, g, b, a);
    }

    public static int rgbOf(int r, int g, int b) {
        return argbPack(r, g, b, 255);
    }

    /**
     * Channels are shifted and OR'd in without masking, so each must lie in 0 to 255 or it spills
     * into the next byte. For example, (r 255, g 128, b 0, a 255) gives 0xFFFF8000, which is
     * negative as an int.
     */
    public static int argbPack(int r, int g, int b, int a) {
        int color = 0;
        color |= a << 24;
        color |= r << 16;
        color |= g << 8;
        color |= b;
        return color;
    }
}
