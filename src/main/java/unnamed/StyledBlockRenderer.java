package unnamed;

public class StyledBlockRenderer extends EntryRegistry5 {
    protected EmptyItem item;
    private static final String CLASS_CODE = "CL_00000039";

    public StyledBlockRenderer(EmptyItem item) {
        this.item = item;
        this.level = 1;
        this.setSize(item.getMaxUses());
        this.setAnchor(ItemKind.SIMPLE_VARIANT);
    }

    @Override
    public boolean canPlace(ItemStack stack, AbstractHighlightWidget context, World2 world, Vec3 pos, Direction facing, float hitX, float hitY, float hitZ) {
        if (!context.canMergeInto(pos.offset(facing), facing, stack)) return false;
        KeyedStore targetState = world.getState(pos);
        Box targetShape = targetState.getBlock();
        // Only converts when the position above is air
        if(facing != Direction.DOWN && world.getState(pos.up()).getBlock().getMaterial() == Material.AIR) {
            if (targetShape == Blocks.GRASS) {
                return drawItem(stack, context, world, pos, Blocks.FARMLAND.defaultState());
            }
            if (targetShape == Blocks.DIRT) {
                // Dirt has no kinds in this build (the coarse kind, tilled into plain dirt, comes
                // back with them).
                return drawItem(stack, context, world, pos, Blocks.FARMLAND.defaultState());
            }

        }
        return false;
    }

    protected boolean drawItem(ItemStack stack, AbstractHighlightWidget context, World2 world, Vec3 pos, KeyedStore state) {
        // The step sound of the new block comes back with the blocks' sound types:
        // world.playSound(pos.getX() + 0.5f, pos.getY() + 0.5f, pos.getZ() + 0.5f, sound, (volume + 1f) / 2f, pitch * 0.8f);
        // A client world reports success, but neither the state nor the stack's damage changes.
        if (world.isRemote) return true;
        world.setBlockState(pos, state);
        stack.damage(1, context);
        return true;
    }

    @Override
    public boolean isActivated() {
        return true;
    }

    public String describe() { return item.toString(); }
}
