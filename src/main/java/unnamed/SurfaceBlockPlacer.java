package unnamed;

public class SurfaceBlockPlacer extends EntryRegistry5 {

    private static final String NAME = "CL_00000062";


    public SurfaceBlockPlacer() {
        this.setLevel(1);
        this.setSize(238);
        this.setAnchor(Anchor.FEET);
    }


    @Override
    public boolean accepts(ItemStack stack, World2 world,
                              Box wall, Vec3 normal, ParticleEmitter player) {
        // Only blocks with a material that are not among the five listed reach the parent rule;
        // the rest are always accepted here.
        if (wall.getMaterial() != Material.NONE
                && wall != Blocks.FASTEST_BLOCK
                && wall != Blocks.TOOL_WEAR_BLOCK
                && wall != Blocks.EXTRA_WEAR_BLOCK
                && wall != Blocks.SPECIAL_WEAR_BLOCK
                && wall != Blocks.FAST_BLOCK)
            return super.accepts(stack, world, wall, normal, player);

        // Listed blocks and blocks without material wear the stack by one
        stack.damage(1, player);
        return true;
    }


    @Override
    public boolean isSpecial(Box wall) {
        return wall == Blocks.FASTEST_BLOCK
                || wall == Blocks.SPECIAL_BLOCK
                || wall == Blocks.SPECIAL_WEAR_BLOCK;
    }


    @Override
    public float getMultiplier(ItemStack stack, Box wall) {
        // Blocks without material get the same 15x as FASTEST_BLOCK, three times the 5x of
        // FAST_BLOCK.
        if (wall == Blocks.FASTEST_BLOCK
                || wall.getMaterial() == Material.NONE)
            return 15.0F;

        if (wall == Blocks.FAST_BLOCK)
            return 5.0F;

        return super.getMultiplier(stack, wall);
    }
}
