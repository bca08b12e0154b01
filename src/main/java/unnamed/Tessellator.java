package unnamed;

/** The shared vertex writer and its drawing, under the name the particles and renderers call: the same as IdRegistry. */
public final class Tessellator {
    private Tessellator() {
    }

    public static IdRegistry getInstance() {
        return IdRegistry.getInstance();
    }
}
