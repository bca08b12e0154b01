/*
 * A material that reports itself empty, invisible and non-solid, although its constructor still
 * calls setOpaque and withLevel1.
 */
package unnamed;

public class PeacefulState extends Material {

    private static final String registryName = "CL_00000541";

    public PeacefulState(PaletteColor colour) {
        super(colour);
        this.setOpaque();
        this.withLevel1();
    }

    @Override
    public boolean isEmpty2() {
        return true;
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public boolean isSolid() {
        return false;
    }
}
