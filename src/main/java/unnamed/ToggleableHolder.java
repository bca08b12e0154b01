/*
 * Material subclass that marks itself emissive on construction and reports being neither solid,
 * fluid nor visible.
 */
package unnamed;

public class ToggleableHolder extends Material {
    private static final String classId = "CL_00000539";

    public ToggleableHolder(PaletteColor paletteColor) {
        super(paletteColor);
        // Runs only after the Material constructor has finished.
        this.withEmissive();
    }

    @Override
    public boolean isSolid() {
        return false;
    }

    @Override
    public boolean isFluid() {
        return false;
    }

    @Override
    public boolean isVisible() {
        // Returns false even though the constructor calls withEmissive.
        return false;
    }
}
