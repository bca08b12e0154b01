package unnamed;

// Works out how a block joins the neighbour in front of it, from that neighbour's facing and half.
public class BlockBehaviorBase extends Box {

	// Returns 0 when the block in front forms no corner with this one, else 1 or 2 for the two corner sides;
	// the two sides swap when this block is in the top half.
	public int getCornerShape(BlockAccessor world, Vec3 pos) {
		BlockState state = world.getBlockState(pos);
		Direction facing = (Direction) state.getValue(FACING);
		BlockHalf half = (BlockHalf) state.getValue(HALF);
		int topHalf = half == BlockHalf.TOP ? 1 : 0;
		if (facing == Direction.NORTH) {
			BlockState neighbour = world.getBlockState(pos.north());
			// Only a connectable block in the same half can form a corner; otherwise the result is
			// 0.
			if (isConnectable(neighbour.getBlock())
					&& half == neighbour.getValue(HALF)) {
				Direction neighbourFacing = (Direction) neighbour.getValue(FACING);
				// The side checked is opposite the neighbour's facing, and a matching block there
				// prevents the corner. Example: facing north, bottom half, neighbour facing east,
				// west side not matching gives 2; the top half gives 1.
				if (neighbourFacing == Direction.EAST
						&& !matchesNeighbour(world, pos.west(), state)) {
					return topHalf != 0 ? 1 : 2;
				}

				if (neighbourFacing == Direction.WEST
						&& !matchesNeighbour(world, pos.east(), state)) {
					return topHalf != 0 ? 2 : 1;
				}
			}
		} else if (facing == Direction.SOUTH) {
			// Mirrors the north case: the same neighbour facing yields the opposite value.
			BlockState neighbour = world.getBlockState(pos.south());
			if (isConnectable(neighbour.getBlock())
					&& half == neighbour.getValue(HALF)) {
				Direction neighbourFacing = (Direction) neighbour.getValue(FACING);
				if (neighbourFacing == Direction.EAST
						&& !matchesNeighbour(world, pos.west(), state)) {
					return topHalf != 0 ? 2 : 1;
				}

				if (neighbourFacing == Direction.WEST
						&& !matchesNeighbour(world, pos.east(), state)) {
					return topHalf != 0 ? 1 : 2;
				}
			}
		} else if (facing == Direction.WEST) {
			BlockState neighbour = world.getBlockState(pos.west());
			if (isConnectable(neighbour.getBlock())
					&& half == neighbour.getValue(HALF)) {
				Direction neighbourFacing = (Direction) neighbour.getValue(FACING);
				if (neighbourFacing == Direction.SOUTH
						&& !matchesNeighbour(world, pos.north(), state)) {
					return topHalf != 0 ? 2 : 1;
				}

				if (neighbourFacing == Direction.NORTH
						&& !matchesNeighbour(world, pos.south(), state)) {
					return topHalf != 0 ? 1 : 2;
				}
			}
		} else if (facing == Direction.EAST) {
			BlockState neighbour = world.getBlockState(pos.east());
			if (isConnectable(neighbour.getBlock())
					&& half == neighbour.getValue(HALF)) {
				Direction neighbourFacing = (Direction) neighbour.getValue(FACING);
				if (neighbourFacing == Direction.SOUTH
						&& !matchesNeighbour(world, pos.north(), state)) {
					return topHalf != 0 ? 1 : 2;
				}

				if (neighbourFacing == Direction.NORTH
						&& !matchesNeighbour(world, pos.south(), state)) {
					return topHalf != 0 ? 2 : 1;
				}
			}
		}
		// Also reached when facing is not horizontal or the front block faces along this block's
		// axis.
		return 0;
	}
}
