/*
 * A thin ground-level block (height 0.15625) that forms one segment of a line between anchor
 * blocks. It tracks whether a non-adjacent entity stands on it and stores a support flag. Placing,
 * breaking or changing that state walks the line east and south to notify an anchor that faces
 * back. updateShape derives connection flags from canConnect, and toMeta and fromMeta pack four of
 * the eight flags into four bits.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class PaneBlock11 extends Box {

	public static final BooleanProperty ATTACHED = BooleanProperty.of(StringDecoder.decode("ODFkNjgyZjZmZjQ5ZGViYTY0N2FkNmM5Yjc1Zjc4NGVmSOSC"));
	public static final BooleanProperty PILLAR = BooleanProperty.of(StringDecoder.decode("N2NlMzE5NDliYjgwNTJlOTVlOTMwNDc5ZjFiZWIwZWViOTc4NzRhZjIySOSC"));
	public static final BooleanProperty NORTH = BooleanProperty.of(StringDecoder.decode("NjBkNmJkOGI4MDFlM2JhNmI5NmU4NDY0MDRhYmE5OWZhNmQzOTYzMzdkSOSC"));
	public static final BooleanProperty EAST = BooleanProperty.of(StringDecoder.decode("ODhiZTVkOWVkMGEzNTY0NWNjYWJmZTA2MmFhY2I4ODExNThkZmVhNzBjSOSC"));
	public static final BooleanProperty WEST = BooleanProperty.of(StringDecoder.decode("MDEyNzVhYjgwYmU2YjFmNTNmN2Q1YmVkNGRmNWY3NDk0ZjhhNGFjZDNjSOSC"));
	public static final BooleanProperty SOUTH = BooleanProperty.of(StringDecoder.decode("MWIyM2FjMTNjNmI2NmUwOTRmNzZlYTYxNTViN2Q4ODk3SOSC"));
	public static final BooleanProperty WATERLOGGED = BooleanProperty.of(StringDecoder.decode("NGM2YzA5MTAyNGMxZWE3ZGZhNGNkODU5MjNjMTRlMDQ4YTIwMzM2MWU0YzVmSOSC"));
	public static final BooleanProperty LIT = BooleanProperty.of(StringDecoder.decode("MzY2YzQ5MzczZmIwZmRhNzA0YWYyNDQwOWRmMjY0MzY0NzAwYjkxM2NjSOSC"));
	private static final String MATERIAL_KEY = "CL_00000328";

	public PaneBlock11() {
		super(Material.GROUND);
		// Every one of the eight flags starts false, so a fresh segment is unattached, supported
		// and unconnected.
		this.setDefaultState(this.stateDefinition.any().put(ATTACHED, Boolean.valueOf(false)).put(PILLAR, Boolean.valueOf(false)).put(NORTH, Boolean.valueOf(false)).put(EAST, Boolean.valueOf(false)).put(WEST, Boolean.valueOf(false)).put(SOUTH, Boolean.valueOf(false)).put(WATERLOGGED, Boolean.valueOf(false)).put(LIT, Boolean.valueOf(false)));
		this.setBounds(0, 0, 0, 1, 0.15625F, 1);
		this.setVisible(true);
	}

	@Override
	public KeyedStore updateShape(KeyedStore state, BlockAccessor world, Vec3 pos) {

		// Four flags are recomputed on each shape update, each from a canConnect check toward one
		// horizontal neighbour; ATTACHED, PILLAR, NORTH and EAST pass through unchanged.
		return state.put(WEST, Boolean.valueOf(canConnect(world, pos, state, Direction.WEST))).put(SOUTH, Boolean.valueOf(canConnect(world, pos, state, Direction.NORTH))).put(WATERLOGGED, Boolean.valueOf(canConnect(world, pos, state, Direction.EAST))).put(LIT, Boolean.valueOf(canConnect(world, pos, state, Direction.SOUTH)));

	}

	@Override
	public BoundingBox onVisit(World2 world, Vec3 pos, KeyedStore facing) {
		return null;
	}

	@Override
	public boolean hollow() {
		return false;
	}

	@Override
	public boolean doSideFramebufferRender() {
		return false;
	}

	@Override
	public EnumBlockRenderType getRenderShape() {
		return EnumBlockRenderType.MODEL;
	}

	@Override
	public EntryRegistry5 getDrop(KeyedStore state, Random random, int fortune) {
		return Database5.EMPTY_ENTRY;
	}

	@Override
	public EntryRegistry5 getCloneItem(World2 world, Vec3 pos) {
		return Database5.EMPTY_ENTRY;
	}

	@Override
	public void visitPair(World2 worldIn, Vec3 pos, KeyedStore state, Box neighborBlock) {
		// PILLAR was stored as "not supported" when the block was added, so a mismatch means
		// support has changed since then.
		boolean pillar = ((Boolean) state.get(PILLAR)).booleanValue();
		boolean unsupported = !World2.canSupport(worldIn, pos.isSolid());

		// The block is removed both when support appears under a block recorded as unsupported and
		// when support disappears.
		if (pillar != unsupported) {
			this.quickUpdate(worldIn, pos, state, 0);
			worldIn.removeBlock(pos);
		}
	}

	@Override
	public void onAdded(World2 worldIn, Vec3 pos, KeyedStore state) {
		// Flag 3 is passed to setBlock before the neighbours are notified, so anchors read the
		// stored PILLAR value.
		KeyedStore newState = state.put(PILLAR, Boolean.valueOf(!World2.canSupport(worldIn, pos.isSolid())));
		worldIn.setBlock(pos, newState, 3);
		this.updateNeighbors(worldIn, pos, newState);
	}

	@Override
	public void onBreak(World2 worldIn, Vec3 pos, KeyedStore state) {
		// The notification carries ATTACHED forced true, so the anchor sees a broken segment as
		// triggered even though it was never stored that way.
		this.updateNeighbors(worldIn, pos, state.put(ATTACHED, Boolean.valueOf(true)));
	}

	@Override
	public void onPlayerBreak(World2 worldIn, Vec3 pos, KeyedStore state, Player player) {
		if (!worldIn.isClientSide && player.getHeldStack() != null && player.getHeldStack().getEntry() == Database5.DISARM_TOOL) {
			// This runs only on the server and only when the held item is DISARM_TOOL; the state
			// is written with flag 4 instead of 3.
			worldIn.setBlock(pos, state.put(EAST, Boolean.valueOf(true)), 4);
		}
	}

	private void updateNeighbors(World2 world, Vec3 pos, KeyedStore state) {
		// Walk outward along the line until an anchor is reached or the line ends
		for (Direction side : new Direction[]{Direction.EAST, Direction.SOUTH}) {
			// At most 41 positions are scanned on each side. For example, an anchor 3 blocks east
			// that faces west gets notifyLine with distance 3.
			for (int i = 1; i < 42; i++) {
				Vec3 linePos = pos.offset(side, i);
				KeyedStore lineState = world.getTile(linePos);

				if (lineState.getBlock() == Boxes.ANCHOR) {
					// An anchor that faces any other way still ends the scan, but it is not
					// notified.
					if (lineState.get(AnchorBox.FACING) == side.getOpposite()) {
						Boxes.ANCHOR.notifyLine(world, linePos, lineState, false, true, i, state);
					}
					break;
				}

				if (lineState.getBlock() != Boxes.LINE) {
					break;
				}
			}
		}
	}

	@Override
	public void onEntityInside(World2 worldIn, Vec3 pos, KeyedStore state, Entity6 entity) {

		// Entering only triggers a check while the segment is unattached; clearState handles the
		// already-attached case.
		if (!worldIn.isClientSide && !(Boolean) state.get(ATTACHED)) {
			this.refreshConnection(worldIn, pos);
		}

	}

	@Override
	public void fillRandom(World2 worldIn, Vec3 pos, KeyedStore state, Random rand) {
	}

	@Override
	public void clearState(World2 worldIn, Vec3 pos, KeyedStore state, Random rand) {

		if (!worldIn.isClientSide && (Boolean) worldIn.getTile(pos).get(ATTACHED)) {
			this.refreshConnection(worldIn, pos);
		}

	}

	private void refreshConnection(World2 world, Vec3 pos) {
		KeyedStore state = world.getTile(pos);
		boolean wasAttached = (Boolean) state.get(ATTACHED);
		boolean attached = false;

		// Attached as soon as one entity inside the bounds reports false for isAdjacent()
		List entities = world.getEntities((Entity6) null, new BoundingBox(pos.getX() + this.minX, pos.getY() + this.minY, pos.getZ() + this.minZ, pos.getX() + this.maxX, pos.getY() + this.maxY, pos.getZ() + this.maxZ));
		Iterator iterator = entities.iterator();

		while (iterator.hasNext()) {
			Entity6 entity = (Entity6) iterator.next();

			if (!entity.isAdjacent()) {
				attached = true;
				break;
			}
		}

		// Neighbours are notified only when the stored value flips, which keeps repeated checks
		// from re-notifying the anchors.
		if (attached != wasAttached) {
			state = state.put(ATTACHED, Boolean.valueOf(attached));
			world.setBlock(pos, state, 3);
			this.updateNeighbors(world, pos, state);
		}

		// While anything remains attached, another tick is scheduled after tickRate so the check
		// repeats.
		if (attached) {
			world.scheduleTick(pos, this, this.tickRate(world));
		}
	}

	public static boolean canConnect(BlockAccessor world, Vec3 pos, KeyedStore state, Direction side) {
		Vec3 neighborPos = pos.relative(side);
		KeyedStore neighborState = world.getTile(neighborPos);
		Box neighborBlock = neighborState.getBlock();

		if (neighborBlock == Boxes.ANCHOR) {
			Direction opposite = side.getOpposite();
			// An anchor connects only if its FACING points back at this block, for example an
			// anchor to the east that faces west.
			return neighborState.get(AnchorBox.FACING) == opposite;
		}

		if (neighborBlock == Boxes.LINE) {
			// Two line segments connect only when their PILLAR flags match, so a supported segment
			// never joins an unsupported one.
			return ((Boolean) state.get(PILLAR)).booleanValue() == ((Boolean) neighborState.get(PILLAR)).booleanValue();
		}

		return false;
	}

	@Override
	public KeyedStore fromMeta(int paramInt) {
		// The other four flags are not in the meta and come back at their default false. For
		// example, meta 5 gives ATTACHED and NORTH.
		return defaultState().put(ATTACHED, Boolean.valueOf((paramInt & 1) > 0)).put(PILLAR, Boolean.valueOf((paramInt & 2) > 0)).put(NORTH, Boolean.valueOf((paramInt & 4) > 0)).put(EAST, Boolean.valueOf((paramInt & 8) > 0));
	}

	@Override
	public int toMeta(KeyedStore state) {
		// Bits are 1 for ATTACHED, 2 for PILLAR, 4 for NORTH and 8 for EAST, so the result ranges
		// from 0 to 15.
		byte initial = 0;
		int meta = initial;

		if ((Boolean) state.get(ATTACHED)) {
			meta |= 1;
		}

		if ((Boolean) state.get(PILLAR)) {
			meta |= 2;
		}

		if ((Boolean) state.get(NORTH)) {
			meta |= 4;
		}

		if ((Boolean) state.get(EAST)) {
			meta |= 8;
		}

		return meta;
	}

	@Override
	protected GroupedElements createStateDefinition() {
		// All eight flags must be registered here for the put calls in the constructor and in
		// updateShape to be valid.
		return new GroupedElements(this, ATTACHED, PILLAR, NORTH, EAST, WEST, SOUTH, LIT, WATERLOGGED);
	}

}
