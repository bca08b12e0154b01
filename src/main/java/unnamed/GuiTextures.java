package unnamed;

/**
 * Texture keys the GUI widgets share.
 */
final class GuiTextures {
    /** The button sheet (ToggleButtonWidget's page arrows sit in its cells from row 192). */
    static final ResourceKey buttonTextures = Button.buttonTextures;

    private GuiTextures() {
    }
}
