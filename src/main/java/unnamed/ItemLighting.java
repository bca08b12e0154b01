package unnamed;

/** The lighting items are drawn with on the HUD (the hotbar sets it up the same way). */
public final class ItemLighting {
    private ItemLighting() {
    }

    public static void enable() {
        LightingSetup.setupTransform();
    }
}
