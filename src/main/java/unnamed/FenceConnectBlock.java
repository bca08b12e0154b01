/*
 * Places a two-cell connector block when the item is used on the top face of a block. On the
 * server it picks a first cell, either the clicked position or the next one. It then picks a
 * second cell one step along the placer's facing. Both cells are written only after every support,
 * merge and passability check passes.
 */
package unnamed;

public class FenceConnectBlock extends EntryRegistry5 {
    private static final String registryName = "CL_00001771";

    public FenceConnectBlock() {
        setMaterial(Material.DECORATION);
    }

    @Override
    public boolean canPlace(ItemStack stack,
                            AbstractHighlightWidget widget, World2 world,
                            Vec3 pos, Direction side,
                            float hitX, float hitY, float hitZ) {
        // The client side reports success at once without changing the world, so only the
        // non-client side places anything.
        if (world.isClientSide) {
            return true;
        } else if (side != Direction.UP) {
            return false;
        } else {
            Box defaultFenceState = world.getState(pos).getBlock();
                    boolean connectableWithPlacedBlock = defaultFenceState.canConnectTo(world, pos);

                    // If the clicked block can't connect, placement moves to pos.next(), but the
                    // later connect check for the offset still uses the block read at the original
                    // position.
                    if (!connectableWithPlacedBlock) pos = pos.next();

                    // facing derived from the placer's yaw
                    Direction fup =
Direction.fromIndex(MathUtil.floor(widget.yaw * 4.0F / 360.0F + 0.5) & 3);

        // Yaw maps to a quarter-turn index: yaw 90 gives 90*4/360+0.5 = 1.5, floored to 1, and & 3
        // keeps any yaw in 0..3.
        Vec3 offset =pos.offset(fup);

        boolean connectableWithExisting = defaultFenceState.canConnectTo(world,offset);
        boolean placedSupported = world.isSolidAt(pos) || connectableWithPlacedBlock;
        boolean offsetSupported = world.isSolidAt(offset) || connectableWithExisting;

                // If either cell fails the merge check, or the support and passable-neighbor
                // checks below, the method returns false and nothing is placed.
                if (widget.canMergeInto(pos, side, stack) &&
                    widget.canMergeInto(offset, side, stack)) {

                    if (placedSupported && offsetSupported &&
                        World2.isPassable(world, pos.neighbor()) &&
                        World2.isPassable(world, offset.neighbor())) {
                        fup.rotate();



                        KeyedStore state =
                BlockStates.CONNECTOR.builder().put(Properties.CONNECTED,
                    Boolean.valueOf(false)).put(FaceProperties.FACING,fup).put(Properties.LEVEL,
                    Connection.DEFAULT);

                // The second cell, marked PAIRED, is written only if the first write succeeds, but
                // the stack count drops by one either way.
                if (world.setBlockState(pos,state,3)) {
                    world.setBlockState(offset,state.put(Properties.LEVEL,Connection.PAIRED),3);

                }
                        --stack.count;

                    return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
        }
    }
}
