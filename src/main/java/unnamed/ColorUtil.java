package unnamed;

/** Packs colour channels (0..255 each) into one ARGB int. */
public final class ColorUtil {
    private ColorUtil() {
    }

    public static int rgba(int red, int green, int blue, int alpha) {
        return (alpha & 255) << 24 | (red & 255) << 16 | (green & 255) << 8 | blue & 255;
    }

    public static int rgb(int red, int green, int blue) {
        return rgba(red, green, blue, 255);
    }
}
