/*
 * Describes a block that stands in for a moving piece. Its state keeps a facing (FILTER_SET) and a
 * level (NAMED_SET), and its tile, a TileEntityKappa found through findTile, holds another block's
 * state, a facing and a progress. computeFlow and setHandler take the held block's bounds and
 * shift them along the facing by that progress, which is inverted when the tile reports
 * isTransparent. getState and getMeta convert the two properties to and from a metadata int.
 */
package unnamed;

import java.util.Random;

public class FlowingFluidBlock extends MovingBlockBase {
	public static final FilteredEnumSet FILTER_SET = Sets.FILTER;
	public static final PieceTypeRegistry NAMED_SET = Sets.NAMED;
	private static final String CLASS_CODE = "CL_00000368";

	public FlowingFluidBlock() {
		super(Materials.WATER);
		// The default state uses Direction.FACING and Levels.STILL; the weight is set to -1.
		this.setSettings(this.BUILDER.create().with(FILTER_SET,
				Direction.FACING).with(NAMED_SET, Levels.STILL));
		this.setWeight(-1.0F);
	}

	@Override
	public BaseStateHolder find(World2 world, int meta) {
		return null;
	}

	/**
	 * Builds a new tile from the held state, its facing and the two flags, without placing it in
	 * any world.
	 */
	public static BaseStateHolder createPathFinder(KeyedStore state,
			Direction facing, boolean extending, boolean showSource) {
		return new TileEntityKappa(state,
				facing,
				extending,
				showSource);
	}

	@Override
	public void initEmitter(World2 world, Vec3 pos,
			KeyedStore state) {
		// If the tile is a TileEntityKappa it is ticked and the parent's handling is skipped; any
		// other tile, or none, goes to the parent.
		BaseStateHolder tile = (BaseStateHolder) world.getTile(pos);

		if (tile instanceof TileEntityKappa) {
			((TileEntityKappa) tile).tick();
		} else {
			super.initEmitter(world,
					pos,
					state);
		}
	}

	@Override
	public boolean canSpread(World2 world, Vec3 pos) {
		return false;
	}

	@Override
	public boolean isMatch(World2 world, Vec3 pos,
			Direction side) {
		return false;
	}

	@Override
	public void onVisit(World2 world, Vec3 pos,
			KeyedStore state) {
		// clears the neighbour in the stored direction while it is still extended
		Vec3 sourcePos = pos.offset(state.getValue(FILTER_SET).getNormal());
		KeyedStore sourceState = world.getBlockState(sourcePos);

		if (sourceState.getOwner() instanceof PistonBlock
				&& (Boolean) sourceState.getValue(PistonBlock.EXTENDED)) {
			world.removeBlock(sourcePos);
		}
	}

	@Override
	public boolean isOpaque() {
		return false;
	}

	@Override
	public boolean isFullBlock() {
		return false;
	}

	@Override
	public boolean onUse(World2 world, Vec3 pos,
			KeyedStore state, AbstractHighlightWidget actor, Direction side, float hitX, float hitY, float hitZ) {
		// On the server, a block with no tile behind it is removed when used and the use counts as
		// handled; in every other case it is not handled.
		if (!world.isClient && world.getTile(pos) == null) {
			world.removeBlock(pos);
			return true;
		}

		return false;
	}

	@Override
	public EntryRegistry5 createEntry(
			KeyedStore state, Random random, int level) {
		return null;
	}

	@Override
	public void visitPair(World2 world, Vec3 pos,
			KeyedStore state, float chance, int bonus) {
		if (!world.isClient) {
			// Passes the call to the held state's owner through its four-argument overload, with 0
			// as the last value, on the server only; if there is no tile, nothing happens.
			TileEntityKappa tile = this.findTile(world,
					pos);

			if (tile != null) {
				KeyedStore movedState = tile.getState();
				movedState.getOwner().visitPair(world,
						pos,
						movedState,
						0);
			}
		}
	}

	@Override
	public Payload createPayload(
			World2 world, Vec3 pos, Vec32 start, Vec32 end) {
		return null;
	}

	@Override
	public void visitPair(World2 world, Vec3 pos,
			KeyedStore state, Box block) {
		if (!world.isClient) {
			world.getTile(pos);
		}
	}

	@Override
	public BoundingBox computeFlow(World2 world, Vec3 pos, KeyedStore state) {
		TileEntityKappa tile = this.findTile(world,
				pos);

		if (tile == null) {
			return null;
		} else {
			// progress comes from getScale(0.0F) and is flipped when isTransparent, so 0.3 becomes
			// 0.7.
			float progress = tile.getScale(0.0F);

			if (tile.isTransparent()) {
				progress = 1.0F - progress;
			}

			return this.computeWeight(world,
					pos,
					tile.getState(),
					progress,
					tile.getFacing());
		}
	}

	@Override
	public void setHandler(
			BlockAccessor access, Vec3 pos) {
		TileEntityKappa tile = this.findTile(access,
				pos);

		if (tile != null) {
			// Held states that are this block or air are skipped, which keeps this block out of
			// its own bounds and leaves an empty holder unchanged.
			Box block = tile.getState().getOwner();

			if (block != this && block.getMaterial() != Materials.AIR) {
				float progress = tile.getScale(0.0F);

				if (tile.isTransparent()) {
					progress = 1.0F - progress;
				}

				// The held block computes its bounds first, so the getMin and getMax reads below
				// see values for this position.
				block.setHandler(access,
						pos);

				// For Flows.SOURCE or Flows.FLOWING the bounds are copied unshifted.
				if (block == Flows.SOURCE
						|| block == Flows.FLOWING) {
					progress = 0.0F;
				}

				Direction facing = tile.getFacing();
				// The whole box moves against the facing: facing X = +1 with progress 0.25 moves
				// minX and maxX down by 0.25.
				this.minX = block.getMinX()
						- facing.getX() * progress;
				this.minY = block.getMinY()
						- facing.getY() * progress;
				this.minZ = block.getMinZ()
						- facing.getZ() * progress;
				this.maxX = block.getMaxX()
						- facing.getX() * progress;
				this.maxY = block.getMaxY()
						- facing.getY() * progress;
				this.maxZ = block.getMaxZ()
						- facing.getZ() * progress;
			}
		}
	}

	public BoundingBox computeWeight(World2 world, Vec3 pos,
			KeyedStore state, float progress, Direction facing) {
		// Returns null when the held state is this block, is air, or has no box of its own.
		if (state.getOwner() != this
				&& state.getOwner().getMaterial() != Materials.AIR) {
			BoundingBox box = state.getOwner().computeFlow(world,
					pos,
					state);

			if (box == null) {
				return null;
			}

			double minX = box.minX;
			double minY = box.minY;
			double minZ = box.minZ;
			double maxX = box.maxX;
			double maxY = box.maxY;
			double maxZ = box.maxZ;

			// shrink the box on the side the piece is moving away from
			if (facing.getX() < 0) {
				// Facing X = -1 with progress 0.25 raises minX by 0.25. Facing X = +1 lowers maxX
				// by 0.25. A zero component takes the else branch and leaves maxX as it is.
				minX -= (double) (facing.getX() * progress);
			} else {
				maxX -= (double) (facing.getX() * progress);
			}

			if (facing.getY() < 0) {
				minY -= (double) (facing.getY() * progress);
			} else {
				maxY -= (double) (facing.getY() * progress);
			}

			if (facing.getZ() < 0) {
				minZ -= (double) (facing.getZ() * progress);
			} else {
				maxZ -= (double) (facing.getZ() * progress);
			}

			return new BoundingBox(minX,
					minY,
					minZ,
					maxX,
					maxY,
					maxZ);
		}

		return null;
	}

	private TileEntityKappa findTile(BlockAccessor access,
			Vec3 pos) {
		BaseStateHolder tile = (BaseStateHolder) access.getTile(pos);
		return tile instanceof TileEntityKappa ? (TileEntityKappa) tile
				: null;
	}

	@Override
	public EntryRegistry5 getStateFor(World2 world, Vec3 pos) {
		return null;
	}

	@Override
	public KeyedStore getState(int meta) {
		// The level becomes FALLING when bit 8 is set. The whole meta is handed to Sets.byIndex.
		return this.createBuilder()
				.with(FILTER_SET,
						Sets.byIndex(meta))
				.with(NAMED_SET,
						(meta & 8) > 0 ? Levels.FALLING
								: Levels.STILL);
	}

	@Override
	public int getMeta(KeyedStore state) {
		// The facing index fills the low bits and FALLING adds 8, so index 3 with FALLING gives
		// 11.
		int meta = 0 | state.getValue(FILTER_SET).getIndex();

		if (state.getValue(NAMED_SET) == Levels.FALLING) {
			meta |= 8;
		}

		return meta;
	}

	@Override
	protected StructureData createData() {
		return new StructureData(this,
				FILTER_SET,
				NAMED_SET);
	}
}
