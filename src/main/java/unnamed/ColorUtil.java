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

    /** Entity type ids by class (spawn packets), chosen for this build: the code has no entity type registry yet. */
    private static final java.util.Map<Class<?>, Integer> TYPE_IDS = new java.util.HashMap<>();

    /** The type id of the entity's class, handed out from 1 in the order classes are first sent. */
    public static synchronized int encodeSaturation(AbstractAnimatedWidget entity) {
        return TYPE_IDS.computeIfAbsent(entity.getClass(), c -> TYPE_IDS.size() + 1);
    }
}
