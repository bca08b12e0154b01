package unnamed;

public class BlockBehaviorBase extends Box {

    // Looks for a matching neighbour beside the block at pos: 0 when none fits, else 1 or 2 for the side it is on.
    public int getConnectionSide(BlockAccessor level,
            Vec3 pos) {
        // Only the block on the side opposite to the facing is examined, and it must be this same
        // block with the same half; otherwise the result is 0.
        KeyedStore state = level.getState(pos);
        Direction facing = (Direction) state.getValue(FACING);
        BlockHalf half = (BlockHalf) state.getValue(HALF);
        // The upper half swaps the codes, so an upper block gets 2 wherever a lower one gets 1,
        // and the reverse.
        int isUpper = half
                == BlockHalf.UPPER
                ? 1 : 0;
        if (facing == Direction.NORTH) {
            KeyedStore neighbor = level.getState(pos.south());
            if (isSameBlock(neighbor.getBlock())
                    && half
                    == neighbor.getValue(HALF)) {
                Direction neighborFacing = (Direction) neighbor.getValue(FACING);
                // The neighbour must face across this block's facing, and the side it faces toward
                // must not already be connected, so a side is never joined twice.
                if (neighborFacing == Direction.WEST
                        && !isConnectedAt(level,
                        pos.west(),
                        state)) {
                    return isUpper != 0 ? 1 : 2;
                }
                if (neighborFacing == Direction.EAST
                        && !isConnectedAt(level,
                        pos.east(),
                        state)) {
                    return isUpper != 0 ? 2 : 1;
                }
            }
        } else if (facing
                == Direction.SOUTH) {
            KeyedStore neighbor = level.getState(pos.north());
            if (isSameBlock(neighbor.getBlock())
                    && half
                    == neighbor.getValue(HALF)) {
                Direction neighborFacing = (Direction) neighbor.getValue(FACING);
                if (neighborFacing == Direction.WEST
                        && !isConnectedAt(level,
                        pos.west(),
                        state)) {
                    // The codes depend on this block's facing: a WEST-facing neighbour gives a
                    // lower block 2 under NORTH but 1 here under SOUTH.
                    return isUpper != 0 ? 2 : 1;
                }
                if (neighborFacing == Direction.EAST
                        && !isConnectedAt(level,
                        pos.east(),
                        state)) {
                    return isUpper != 0 ? 1 : 2;
                }
            }
        } else if (facing
                == Direction.EAST) {
            KeyedStore neighbor = level.getState(pos.west());
            if (isSameBlock(neighbor.getBlock())
                    && half
                    == neighbor.getValue(HALF)) {
                Direction neighborFacing = (Direction) neighbor.getValue(FACING);
                if (neighborFacing == Direction.SOUTH
                        && !isConnectedAt(level,
                        pos.south(),
                        state)) {
                    return isUpper != 0 ? 2 : 1;
                }
                if (neighborFacing == Direction.NORTH
                        && !isConnectedAt(level,
                        pos.north(),
                        state)) {
                    return isUpper != 0 ? 1 : 2;
                }
            }
        } else if (facing
                == Direction.WEST) {
            KeyedStore neighbor = level.getState(pos.east());
            if (isSameBlock(neighbor.getBlock())
                    && half
                    == neighbor.getValue(HALF)) {
                Direction neighborFacing = (Direction) neighbor.getValue(FACING);
                if (neighborFacing == Direction.SOUTH
                        && !isConnectedAt(level,
                        pos.south(),
                        state)) {
                    return isUpper != 0 ? 1 : 2;
                }
                if (neighborFacing == Direction.NORTH
                        && !isConnectedAt(level,
                        pos.north(),
                        state)) {
                    return isUpper != 0 ? 2 : 1;
                }
            }
        }
        // Any other facing value, or no match, ends here with 0.
        return 0;
    }
}
