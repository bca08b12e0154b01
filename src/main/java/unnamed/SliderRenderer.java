/*
 * Cart-placing item: the constructor registers it with a shared resolver, and canPlace spawns a
 * cart above a connectable block, copying the stack's custom name, when the world is not client
 * side.
 */
package unnamed;

public class SliderRenderer extends EntryRegistry5 {

    private static final Resolver3 resolver = new HeightBlendGenerator();

    final ActionState state;

    private static final String CLASS_ID = "CL_00000049";

    public SliderRenderer(ActionState state) {
        level=1;
        this.state = state;
        setAnchor(ItemKind.ENTRY_TEN);
        Registries.registry.register(this,resolver);
    }

    /**
     * Try to place the cart
     * @return Did the placing happen?
     */
    @Override
    public boolean canPlace(ItemStack stack, AbstractHighlightWidget player, World2 world, Vec3 pos,
                                      Direction side, float hitX, float hitY, float hitZ) {

        KeyedStore state = world.getBlockState(pos);
        if (ConnectableBlock.isConnectable(state)) {
            if (!world.isClientSide) {
                // Non-ConnectableBlock states fall back to Mode3.SOUTH rather than reading a
                // connection property.
                Mode3 connectionState = state.getBlock() instanceof ConnectableBlock ? (Mode3) state.getValue(((ConnectableBlock) state.getBlock()).getConnectionProperty()) : Mode3.SOUTH;
                double yoffset = 0;
                if (connectionState.isActive()) {
                    // An active connection raises the spawn half a block: a block at y=10 gives
                    // 10.5625 instead of 10.0625.
                    yoffset = 0.5D;
                }

                AbstractContactSolver entity = AbstractContactSolver.createCart(world, pos.getX() + 0.5, pos.getY() + 0.0625 + yoffset, pos.getZ() + 0.5, this.state);

                if(stack.hasCustomName()) {
                    entity.setResult(stack.getCustomName());
                }

                world.addEntity(entity);
            }
            // Runs on client and server alike, so both sides see the stack shrink by one.
            stack.count--;
            return true;
        }
        // Non-connectable blocks leave the stack untouched.
        return false;
    }

}
