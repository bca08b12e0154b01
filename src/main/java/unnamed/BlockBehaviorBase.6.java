package unnamed;

public class BlockBehaviorBase extends Box {

    // Shrinks the bounds to one quarter piece when the neighbour along the facing axis
    // has the same half and turns a corner; returns whether the bounds were set.
    public boolean updateBounds(BlockAccessor access, Vec3 pos) {
        KeyedStore state = access.getTile(pos);
        Direction facing = (Direction) state.get(FACING);
        BlockHalf half = (BlockHalf) state.get(HALF);
        boolean top = half == BlockHalf.TOP;
        // The vertical span is the half opposite the block's own half: a top block gets 0 to 0.5,
        // and any other half gets 0.5 to 1.
        float minY = 0.5F;
        float maxY = 1.0F;
        if (top) {
            minY = 0.0F;
            maxY = 0.5F;
        }
        // These defaults are the west, south quarter. Each branch overwrites only the axes it
        // sets, so the other axes keep these values.
        float minX = 0.0F;
        float maxX = 0.5F;
        float minZ = 0.5F;
        float maxZ = 1.0F;
        boolean changed = false;
        if (facing == Direction.EAST) {
            KeyedStore neighbor = access.getTile(pos.west());
            // Only the neighbour behind the facing direction counts, and only when it has a solid
            // face and the same half.
            if (isFaceSolid(neighbor.getShape()) && half == neighbor.get(HALF)) {
                Direction neighborFacing = (Direction) neighbor.get(FACING);
                // A corner forms only when the block on the neighbour's facing side does not
                // attach to this state.
                if (neighborFacing == Direction.SOUTH && !canAttachTo(access, pos.south(), state)) {
                    minZ = 0.0F;
                    maxZ = 0.5F;
                    changed = true;
                } else if (neighborFacing == Direction.NORTH && !canAttachTo(access, pos.north(), state)) {
                    minZ = 0.5F;
                    maxZ = 1.0F;
                    changed = true;
                }
            }
        } else if (facing == Direction.WEST) {
            KeyedStore neighbor = access.getTile(pos.east());
            if (isFaceSolid(neighbor.getShape()) && half == neighbor.get(HALF)) {
                // For example, facing WEST, top half, with an east neighbour facing NORTH and an
                // unattached north block, gives bounds 0.5,0,0.5 to 1,0.5,1.
                minX = 0.5F;
                maxX = 1.0F;
                Direction neighborFacing = (Direction) neighbor.get(FACING);
                if (neighborFacing == Direction.SOUTH && !canAttachTo(access, pos.south(), state)) {
                    minZ = 0.0F;
                    maxZ = 0.5F;
                    changed = true;
                } else if (neighborFacing == Direction.NORTH && !canAttachTo(access, pos.north(), state)) {
                    minZ = 0.5F;
                    maxZ = 1.0F;
                    changed = true;
                }
            }
        } else if (facing == Direction.NORTH) {
            KeyedStore neighbor = access.getTile(pos.south());
            if (isFaceSolid(neighbor.getShape()) && half == neighbor.get(HALF)) {
                minZ = 0.0F;
                maxZ = 0.5F;
                Direction neighborFacing = (Direction) neighbor.get(FACING);
                if (neighborFacing == Direction.WEST && !canAttachTo(access, pos.west(), state)) {
                    changed = true;
                } else if (neighborFacing == Direction.EAST && !canAttachTo(access, pos.east(), state)) {
                    minX = 0.5F;
                    maxX = 1.0F;
                    changed = true;
                }
            }
        } else if (facing == Direction.SOUTH) {
            KeyedStore neighbor = access.getTile(pos.north());
            if (isFaceSolid(neighbor.getShape()) && half == neighbor.get(HALF)) {
                Direction neighborFacing = (Direction) neighbor.get(FACING);
                if (neighborFacing == Direction.WEST && !canAttachTo(access, pos.west(), state)) {
                    changed = true;
                } else if (neighborFacing == Direction.EAST && !canAttachTo(access, pos.east(), state)) {
                    minX = 0.5F;
                    maxX = 1.0F;
                    changed = true;
                }
            }
        }

        // When nothing matched, including facings other than the four horizontals, the existing
        // bounds are left as they were.
        if (changed) {
            setBounds(minX, minY, minZ, maxX, maxY, maxZ);
        }

        return changed;
    }
}
