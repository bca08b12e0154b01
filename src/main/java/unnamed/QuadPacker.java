package unnamed;

/** Packs a colour quad (IntQuad: red, green, blue, alpha) into one ARGB int. */
public final class QuadPacker {
    private QuadPacker() {
    }

    public static int pack(int red, int green, int blue, int alpha) {
        return ColorPacker.argbPack(red, green, blue, alpha);
    }
}
