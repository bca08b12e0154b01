package unnamed;

public class BlockBehaviorBase extends Box {

	// Sets the base bounds from facing and half; returns false when a neighbouring stair cuts the shape to a corner.
	public boolean setBaseBounds(BlockAccessor world, Vec3 pos) {
		KeyedStore state = world.getTile(pos);
		Direction facing = state.get(FACING);
		BlockHalf half = state.get(HALF);
		boolean isTop = half == BlockHalf.TOP;
		// A non-top half spans 0.5–1.0 in Y; a top half flips this to 0.0–0.5.
		float minY = 0.5F;
		float maxY = 1.0F;
		if (isTop) {
			minY = 0.0F;
			maxY = 0.5F;
		}

		// These defaults are the SOUTH shape (full X, Z 0–0.5), so the SOUTH branch only ever
		// narrows X.
		float minX = 0.0F;
		float maxX = 1.0F;
		float minZ = 0.0F;
		float maxZ = 0.5F;
		boolean fullBounds = true;
		if (facing == Direction.WEST) {
			minX = 0.5F;
			maxZ = 1.0F;
			KeyedStore westNeighbor = world.getTile(pos.west());
			// Only a stair of the same half facing across this one can cut the shape; a parallel
			// facing changes nothing.
			if (isStairBlock(westNeighbor.getBlock()) && half == westNeighbor.get(HALF)) {
				Direction neighborFacing = westNeighbor.get(FACING);
				// The cut is skipped if the stair on the opposite side connects; WEST with a SOUTH
				// neighbour leaves X 0.5–1.0, Z 0–0.5.
				if (neighborFacing == Direction.SOUTH && !canConnectTo(world, pos.north(), state)) {
					maxZ = 0.5F;
					fullBounds = false;
				} else if (neighborFacing == Direction.NORTH && !canConnectTo(world, pos.south(), state)) {
					minZ = 0.5F;
					fullBounds = false;
				}
			}
		} else if (facing == Direction.EAST) {
			maxX = 0.5F;
			maxZ = 1.0F;
			KeyedStore eastNeighbor = world.getTile(pos.east());
			if (isStairBlock(eastNeighbor.getBlock()) && half == eastNeighbor.get(HALF)) {
				Direction neighborFacing = eastNeighbor.get(FACING);
				if (neighborFacing == Direction.SOUTH && !canConnectTo(world, pos.north(), state)) {
					maxZ = 0.5F;
					fullBounds = false;
				} else if (neighborFacing == Direction.NORTH && !canConnectTo(world, pos.south(), state)) {
					minZ = 0.5F;
					fullBounds = false;
				}
			}
		} else if (facing == Direction.NORTH) {
			minZ = 0.5F;
			maxZ = 1.0F;
			KeyedStore northNeighbor = world.getTile(pos.north());
			if (isStairBlock(northNeighbor.getBlock()) && half == northNeighbor.get(HALF)) {
				Direction neighborFacing = northNeighbor.get(FACING);
				if (neighborFacing == Direction.EAST && !canConnectTo(world, pos.west(), state)) {
					maxX = 0.5F;
					fullBounds = false;
				} else if (neighborFacing == Direction.WEST && !canConnectTo(world, pos.east(), state)) {
					minX = 0.5F;
					fullBounds = false;
				}
			}
		} else if (facing == Direction.SOUTH) {
			KeyedStore southNeighbor = world.getTile(pos.south());
			if (isStairBlock(southNeighbor.getBlock()) && half == southNeighbor.get(HALF)) {
				Direction neighborFacing = southNeighbor.get(FACING);
				if (neighborFacing == Direction.EAST && !canConnectTo(world, pos.west(), state)) {
					maxX = 0.5F;
					fullBounds = false;
				} else if (neighborFacing == Direction.WEST && !canConnectTo(world, pos.east(), state)) {
					minX = 0.5F;
					fullBounds = false;
				}
			}
		}

		// Bounds are set on every path, corner cut or not.
		setBounds(minX, minY, minZ, maxX, maxY, maxZ);
		return fullBounds;
	}
}
