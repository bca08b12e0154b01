package unnamed;

public class PeacefulState extends FlagSet2 {

    private static final String registryName = "CL_00000541";

    /**
     * Replaceable and passable, and reported as empty, non-opaque and non-solid.
     */
    public PeacefulState(PaletteColor colour) {
        super(colour);
        this.markReplaceable();
        this.markPassable();
    }

    @Override
    public boolean isEmpty2() {
        return true;
    }

    @Override
    public boolean isOpaque() {
        return false;
    }

    @Override
    public boolean isSolid() {
        return false;
    }
}
