package unnamed;

/** The lighting items are drawn with on the HUD (the hotbar sets it up the same way). */
public final class ItemLighting {
    private ItemLighting() {
    }

    public static void enable() {
        LightingSetup.setupTransform();
    }

    /** The item lighting on before the spectator menu icons are drawn (enable under its caller's name). */
    public static void resetColor() {
        enable();
    }

    /** The lighting back as the overlay had it after the icons (as the hotbar does after its items). */
    public static void resetState() {
        LightingSetup.initLights();
    }
}
