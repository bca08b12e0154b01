package unnamed;

public class ToggleableHolder extends FlagSet2 {
    private static final String classId = "CL_00000539";

    public ToggleableHolder(PaletteColor paletteColor) {
        super(paletteColor);
        // Runs only after the FlagSet2 constructor has finished.
        this.initFlags();
    }

    /**
     * Reports false for solid, opaque and blocking whatever the palette color.
     */
    @Override
    public boolean isSolid() {
        return false;
    }

    @Override
    public boolean isOpaque() {
        return false;
    }

    @Override
    public boolean isBlocking() {
        return false;
    }
}
