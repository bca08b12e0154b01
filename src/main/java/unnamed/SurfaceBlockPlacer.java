package unnamed;

public class SurfaceBlockPlacer extends EntryRegistry5 {

    private static final String NAME = "CL_00000062";


    public SurfaceBlockPlacer() {
        this.setLevel(1);
        this.setSize(238);
        this.setAnchor(ItemKind.SIMPLE_VARIANT);
    }


    @Override
    public boolean accepts(ItemStack stack, World2 world,
                              Box wall, Vec3 normal, ParticleEmitter player) {
        // Only blocks not of the leaves material and not among the listed reach the parent rule;
        // the rest are always accepted here.
        // (the plant and wire blocks of the list come back with their block types)
        if (wall.getMaterial() != Material.LEAVES
                && wall != Blocks.WEB
                && wall != Blocks.WOOL)
            return super.accepts(stack, world, wall, normal, player);

        // Listed blocks and leaves-material blocks wear the stack by one
        stack.damage(1, player);
        return true;
    }


    @Override
    public boolean canApply(Box wall) {
        // (the wire blocks come back with their block types)
        return wall == Blocks.WEB;
    }


    @Override
    public float getMultiplier(ItemStack stack, Box wall) {
        // Leaves-material blocks get the same 15x as the web, three times the 5x of
        // wool.
        if (wall == Blocks.WEB
                || wall.getMaterial() == Material.LEAVES)
            return 15.0F;

        if (wall == Blocks.WOOL)
            return 5.0F;

        return super.getMultiplier(stack, wall);
    }
}
