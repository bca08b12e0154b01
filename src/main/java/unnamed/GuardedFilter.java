package unnamed;

/**
 * Rejects a candidate when the tile at that position already uses this box,
 * unless the guard is active.
 */
public class GuardedFilter extends Box {

    protected boolean active6;

    protected GuardedFilter(Material material, boolean enabled) {
        super(material);
        active6 = enabled;
    }

    @Override
    public boolean isEnabled5() {
        return false;
    }

    @Override
    public boolean filterCandidate(BlockAccessor level,
            Vec3 walker, Direction direction) {
        // Parsed as (!active6 && same box) ? false : super; an inactive guard rejects tiles
        // already holding this box, anything else defers to Box.
        return !active6 &&
                level.getTile(walker).getBox() == this ?
                false : super.filterCandidate(level,
                walker, direction);
    }

    private static final String CLASS_ID = "CL_00000326";
}
